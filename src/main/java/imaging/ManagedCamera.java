/*
 * release hands the work to the camera's executor and returns at once with a future that completes
 * with null after that executor has run it.
 */
package imaging;

import futures.CameraFuture;
import futures.CompleterHandle;
import futures.ListenableResult;
import java.util.concurrent.Executor;

/** A camera whose release runs on its own executor. */
public class ManagedCamera {
    public final Executor executor;
    public volatile boolean released;

    public ManagedCamera(Executor executor) {
        this.executor = executor;
    }

    /** Done once the camera's executor has released it. */
    public ListenableResult release() {
        CameraFuture future = new CameraFuture();
        CompleterHandle handle = new CompleterHandle(future);
        executor.execute(() -> {
            // The volatile flag is written before the future completes, so anything reacting to
            // the future sees released as true.
            released = true;
            handle.set(null);
        });
        return future;
    }
}
