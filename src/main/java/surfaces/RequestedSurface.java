/*
 * Tracks one surface request: listeners run at once on their executor, provideSurface stores the
 * surface with the executor and listener used for its release, and close notifies that listener.
 */
package surfaces;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import listeners.DispatchListener;

/** A request for an input surface of the given size; the requester calls close() once it no longer uses it. */
public class RequestedSurface {
    public final Size size;
    public final boolean primary;
    public Surface surface;
    public Executor executor;
    public SurfaceResultListener resultListener;

    public RequestedSurface(Size size, boolean primary) {
        this.size = size;
        this.primary = primary;
    }

    /** The listener hears the request as it stands. */
    public void addListener(Executor executor, DispatchListener listener) {
        // Runs the listener as a task right away; nothing is stored, so later changes to the
        // request are not reported.
        executor.execute(listener);
    }

    public void provideSurface(Surface surface, Executor executor, SurfaceResultListener resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public void close() {
        // Clearing the field before notifying makes repeat close calls no-ops, so onReleased fires
        // at most once per provided listener.
        SurfaceResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) {
            // Notified on the executor given with the surface; close before provideSurface does
            // nothing.
            executor.execute(listener::onReleased);
        }
    }
}
