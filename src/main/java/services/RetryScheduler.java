/*
 * Keeps at most one pending refresh on a scheduled executor: every new schedule cancels the
 * previous one first, and the refresh itself runs through a RetryRunnable.
 */
package services;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tasks.RetryRunnable;

public class RetryScheduler {
    public final ScheduledExecutorService executor;
    public final Runnable refresh;
    public long delaySeconds = -1L;
    public ScheduledFuture<?> future;

    public RetryScheduler(ScheduledExecutorService executor, Runnable refresh) {
        this.executor = executor;
        this.refresh = refresh;
    }

    public void cancel() {
        if (future != null) {
            // Passing false lets a refresh already running finish; only one not yet started is
            // dropped.
            future.cancel(false);
            future = null;
        }
    }

    /** Runs the refresh after the delay, at once when the delay is zero or less. */
    public void scheduleRefresh(long delayMillis) {
        // Cancelling first keeps a single pending future; calls with 5000 then 1000 leave only the
        // 1000 ms run.
        cancel();
        future = executor.schedule(new RetryRunnable(this, 4), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }
}
