/*
 * Callable that, for kind 1, drains the pending writes of a SyncState and returns them as events.
 * Any other kind throws IllegalArgumentException.
 */
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import sync.SyncState;

public class TaskCallable implements Callable<Object> {
    public final SyncState state;
    public final int kind;

    public TaskCallable(SyncState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Kind 1 purges every pending write; the purged writes are the events to raise. */
    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        // Copying before clear keeps the returned list filled, in the same order, after
        // pendingWrites is emptied.
        ArrayList<Object> events = new ArrayList<>(state.pendingWrites);
        state.pendingWrites.clear();
        return events;
    }
}
