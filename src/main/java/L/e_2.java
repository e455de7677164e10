package L;

import j0.i_2;
import j0.j_2;
import j0.l_2;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Resolves with the outcome of future a, or fails with a TimeoutException when a is not done within
 * c ms (timed on scheduler b). kind names the variant; 1 is the only one used.
 */
public class e_2 implements j_2 {
    public final l_2 a;
    public final ScheduledExecutorService b;
    public final long c;

    public e_2(l_2 future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        a = future;
        b = scheduler;
        c = timeoutMillis;
    }

    @Override
    public Object u(i_2 completer) {
        a.addListener(() -> {
            if (a.exception != null) {
                completer.setException(a.exception);
            } else {
                completer.set(a.result);
            }
        }, Runnable::run);
        if (!a.done) {
            ScheduledFuture<?> timeout = b.schedule(() -> completer.setException(
                    new TimeoutException("Future[" + a + "] is not done within " + c + " ms.")), c, TimeUnit.MILLISECONDS);
            a.addListener(() -> timeout.cancel(true), Runnable::run);
        }
        return "TimeoutFuture[" + a + "]";
    }
}
