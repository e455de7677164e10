/*
 * Supplies two executors: a shared cached pool of daemon threads named io, and a direct executor.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private static final ExecutorService IO = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io");
        // Daemon threads keep the pool from holding the process open.
        thread.setDaemon(true);
        return thread;
    });

    public static Executor directExecutor() {
        // Runs each task on the calling thread before execute returns.
        return Runnable::run;
    }

    public static Executor ioExecutor() {
        return IO;
    }
}
