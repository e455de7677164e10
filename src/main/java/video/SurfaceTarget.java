/*
 * Receives a Surface through setSurface.
 */
package video;

import android.view.Surface;

public interface SurfaceTarget {
    void setSurface(Surface surface);
}
