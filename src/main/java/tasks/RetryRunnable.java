/*
 * Runs the refresh of the RetryScheduler passed as target; kind is stored but not read, and any
 * other target type throws ClassCastException.
 */
package tasks;

import services.RetryScheduler;

public final class RetryRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RetryRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((RetryScheduler) this.target).refresh.run();
    }
}
