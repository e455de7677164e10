/*
 * Holds sync state, a realtime connection, posted events and transaction statuses keyed by path.
 */
package sync;

import connection.RealtimeConnection;
import diag.LogWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Repository {
    public final LogWrapper logger = new LogWrapper();
    public final SyncState syncState = new SyncState();
    public final RealtimeConnection connection = new RealtimeConnection();
    public final ArrayList<Object> events = new ArrayList<>();
    public final HashMap<String, Integer> transactions = new HashMap<>();

    public void postEvents(List<?> raised) {
        // Appends in order; events already posted are kept.
        events.addAll(raised);
    }

    public void abortTransactions(NodePath path, int reason) {
        // Prefix match on raw strings: aborting a/b marks a/b and a/b/c but also a/bc, and the
        // empty path marks every transaction.
        transactions.replaceAll((at, status) -> at.startsWith(path.path) ? reason : status);
    }
}
