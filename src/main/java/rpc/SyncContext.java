/*
 * First-in first-out task queue, drained on the calling thread.
 */
package rpc;

import java.util.ArrayDeque;

public class SyncContext {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void drain() {
        // Tasks queued while draining also run before drain returns; a task that throws stops the
        // loop and leaves the rest queued.
        for (Runnable task; (task = queue.poll()) != null; ) {
            task.run();
        }
    }
}
