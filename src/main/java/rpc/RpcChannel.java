/*
 * Channel state as plain flags, a task queue and an optional delegate; onIdleTimeout and
 * shutdownNow only set flags and start no work.
 */
package rpc;

import rpcapi.CallStatus;

public class RpcChannel {
    public static final CallStatus shutdownStatus = CallStatus.unavailable.withDescription("Channel shut down");

    public final SyncContext syncContext = new SyncContext();
    public boolean shutdownRequested;
    public boolean idle;
    public boolean terminated;
    public RpcChannel delegate;

    public void onIdleTimeout() {
        idle = true;
    }

    public void shutdownNow() {
        terminated = true;
    }
}
