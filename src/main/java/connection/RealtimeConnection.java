/*
 * Connection state in which pending puts and queued operations decide idleness, and an interrupt
 * reason blocks connecting.
 */
package connection;

import java.util.ArrayList;
import java.util.HashMap;

public class RealtimeConnection {
    public Object idleTimeout;
    public long lastActivityMillis;
    public final HashMap<Long, OutstandingPut> outstandingPuts = new HashMap<>();
    public final ArrayList<QueuedOperation> queuedOperations = new ArrayList<>();
    public boolean connectionRequested;
    public boolean connected;
    public String interruptReason;

    public boolean isIdle() {
        // Idle only when the puts map and the queued list are both empty.
        return outstandingPuts.isEmpty() && queuedOperations.isEmpty();
    }

    /**
     * Records the reason and drops the connection. While a reason is set, tryConnect leaves
     * connected false even when connectionRequested is true.
     */
    public void interrupt(String reason) {
        interruptReason = reason;
        connected = false;
    }

    public boolean shouldBeConnected() {
        return interruptReason == null;
    }

    public void tryConnect() {
        if (connectionRequested && shouldBeConnected()) {
            connected = true;
        }
    }
}
