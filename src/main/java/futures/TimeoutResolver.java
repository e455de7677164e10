/*
 * Feeds a SettableFuture's outcome into a Completer under a deadline. attachCompleter first adds a
 * listener that copies the future's failure, or else its value, into the completer. If the future
 * is not yet done, it then schedules a timer on scheduler that fails the completer with a
 * TimeoutException. A second listener cancels that timer once the future finishes, and the method
 * returns a label for the pair.
 */
package futures;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Resolves with the outcome of future, or fails with a TimeoutException when it is not done within
 * timeoutMillis (timed on scheduler). kind names the variant; 1 is the only one used.
 */
public class TimeoutResolver implements Resolver {
    public final SettableFuture future;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;

    public TimeoutResolver(SettableFuture future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        future.addListener(() -> {
            if (future.exception != null) {
                completer.setException(future.exception);
            } else {
                completer.set(future.result);
            }
        }, Runnable::run);
        if (!future.done) {
            // With timeoutMillis 500, the failure message reads "Future[<future>] is not done
            // within 500 ms.".
            ScheduledFuture<?> timeout = scheduler.schedule(() -> completer.setException(
                    new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.")), timeoutMillis, TimeUnit.MILLISECONDS);
            // Cancelling the timer on completion keeps a future that finishes in time from also
            // being failed as timed out.
            future.addListener(() -> timeout.cancel(true), Runnable::run);
        }
        return "TimeoutFuture[" + future + "]";
    }
}
