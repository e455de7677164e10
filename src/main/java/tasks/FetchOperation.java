/*
 * A named callable fetch; toString gives the name, and TaskRunnable kind 25 runs the fetch into a
 * completer.
 */
package tasks;

import java.util.concurrent.Callable;

public class FetchOperation {
    public final String name;
    public final Callable<Object> fetch;

    public FetchOperation(String name, Callable<Object> fetch) {
        this.name = name;
        this.fetch = fetch;
    }

    @Override
    public String toString() {
        return name;
    }
}
