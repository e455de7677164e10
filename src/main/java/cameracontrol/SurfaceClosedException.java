/*
 * Checked exception whose surface field names the DeferrableSurface that was closed.
 */
package cameracontrol;

/** A surface was closed. */
public class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
