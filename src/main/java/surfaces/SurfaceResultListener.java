/*
 * Callback run when the requester releases a provided surface.
 */
package surfaces;

public interface SurfaceResultListener {
    void onReleased();
}
