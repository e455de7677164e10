/*
 * runDeferred runs the queued runnables in order, then empties the list.
 */
package measurement;

import java.util.ArrayList;

public class DeferredWork {
    public final ArrayList<Runnable> deferred = new ArrayList<>();

    public void runDeferred() {
        deferred.forEach(Runnable::run);
        deferred.clear();
    }
}
