/*
 * Executor that queues each task and, unless workerState is 4, hands a MessagingTask of kind 3 to
 * the wrapped executor.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import messaging.job.MessagingTask;

public class SequentialExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public int workerState = 1;
    public long workerRunCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workerState == 4) {
                return;
            }
        }
        // Submitted outside the queue lock, so a direct executor can run the task without this
        // call still holding the lock.
        executor.execute(new MessagingTask(this, 3));
    }
}
