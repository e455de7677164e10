/*
 * Callable wrapper that runs second as a Callable and returns its value.
 */
package fetch;

import java.util.concurrent.Callable;

/** Kind 0 runs the fetch step (second) for its fetcher (first); its value is the task's result. */
public final class FetchTask implements Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public FetchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() throws Exception {
        // Any exception from the step reaches the caller of call unchanged.
        return ((Callable<?>) second).call();
    }
}
