/*
 * Future that completes only once. complete records the value or failure under the object lock,
 * then runs the listeners queued so far outside the lock. addListener queues a listener while the
 * future is not done, and afterwards runs it on its executor at once.
 */
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Completed once, through its CompleterHandle or by cancel; then runs its listeners on their executors. */
public class CameraFuture implements ListenableResult {
    public boolean done;
    public Object result;
    public Throwable exception;
    private final List<Runnable> listeners = new ArrayList<>();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling completes the future with a CancellationException and a null result. It
        // returns false when the future was already done.
        return complete(null, new CancellationException());
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Checked under the same lock as complete, so each listener is either queued and run
            // by complete or run here, never both and never neither.
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    boolean complete(Object value, Throwable failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            exception = failure;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run on the completing thread after the lock is released, and each one hands
        // its work to its own executor.
        for (Runnable listener : ready) {
            listener.run();
        }
        return true;
    }
}
