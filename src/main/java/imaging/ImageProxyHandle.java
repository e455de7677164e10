/*
 * Source from which the newest ImageProxy is taken.
 */
package imaging;

import camera.ImageProxy;

public interface ImageProxyHandle {
    ImageProxy acquireLatestImage();
}
