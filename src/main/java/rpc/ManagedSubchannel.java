/*
 * Holds the executor plus the retired transport, pending shutdown and shutdown status, all null
 * until set.
 */
package rpc;

import java.util.concurrent.Executor;
import rpcapi.CallStatus;

public class ManagedSubchannel {
    public final Executor executor;
    public ManagedTransport retiredTransport;
    public Object pendingShutdown;
    public CallStatus shutdownStatus;

    public ManagedSubchannel(Executor executor) {
        this.executor = executor;
    }
}
