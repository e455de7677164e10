/*
 * A queued task that records a shutdown status on a subchannel; only kind 0 does anything.
 */
package rpc;

import rpcapi.CallStatus;

public class ShutdownTask implements Runnable {
    public final ManagedSubchannel subchannel;
    public final CallStatus status;
    public final int kind;

    public ShutdownTask(ManagedSubchannel subchannel, CallStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind leaves the subchannel's status as it was.
        if (kind == 0) {
            subchannel.shutdownStatus = status;
        }
    }
}
