/*
 * Callback told which ImageWriter had an image released.
 */
package imaging;

import android.media.ImageWriter;

public interface ImageReleaseListener {
    void onImageReleased(ImageWriter writer);
}
