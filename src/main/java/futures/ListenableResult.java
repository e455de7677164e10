/*
 * The cancel and listener-registration operations that CameraFuture-based futures here expose.
 */
package futures;

import java.util.concurrent.Executor;

public interface ListenableResult {
    boolean cancel(boolean mayInterruptIfRunning);

    void addListener(Runnable listener, Executor executor);
}
