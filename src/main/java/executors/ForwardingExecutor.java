/*
 * Executor that passes every command unchanged to inner, which runs it on its own threads.
 */
package executors;

import java.util.concurrent.Executor;

public class ForwardingExecutor implements Executor {
    public final Executor inner;

    public ForwardingExecutor(Executor inner) {
        this.inner = inner;
    }

    @Override
    public void execute(Runnable command) {
        inner.execute(command);
    }
}
