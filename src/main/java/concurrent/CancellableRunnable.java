/*
 * Runnable whose delegate can be cleared through delegateRef. Once the delegate is cleared, run
 * does nothing.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class CancellableRunnable implements Runnable {
    public final AtomicReference<Runnable> delegateRef;

    public CancellableRunnable(Runnable delegate) {
        delegateRef = new AtomicReference<>(delegate);
    }

    @Override
    public void run() {
        // The delegate is read once, so clearing it after this read does not stop the current run.
        Runnable delegate = delegateRef.get();
        if (delegate != null) {
            delegate.run();
        }
    }
}
