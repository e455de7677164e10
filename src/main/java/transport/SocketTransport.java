/*
 * Counts pending and active streams against a concurrency limit, collects failures in a list and
 * records the status passed to shutdown.
 */
package transport;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import rpc.ManagedTransport;
import rpcapi.CallStatus;

public class SocketTransport implements ManagedTransport {
    public final Executor executor;
    public final Runnable readerTask;
    public final Object lock = new Object();
    public int maxConcurrentStreams;
    public int pendingStreams;
    public int activeStreams;
    public final ArrayList<Throwable> failures = new ArrayList<>();
    public CallStatus shutdownStatus;

    public SocketTransport(Executor executor, Runnable readerTask) {
        this.executor = executor;
        this.readerTask = readerTask;
    }

    public void startPendingStreams() {
        // Starts as many pending streams as free slots allow: with a limit of 10, 8 active and 5
        // pending, it starts 2 and leaves 3 pending.
        int started = Math.min(pendingStreams, maxConcurrentStreams - activeStreams);
        activeStreams += started;
        pendingStreams -= started;
    }

    public void onException(Throwable failure) {
        // Failures build up in arrival order; none is dropped.
        failures.add(failure);
    }

    @Override
    public void shutdown(CallStatus status) {
        // A later call overwrites the earlier status.
        shutdownStatus = status;
    }
}
