/*
 * Owns a persistence layer and a list of pending writes.
 */
package sync;

import java.util.ArrayList;

public class SyncState {
    public final Persistence persistence = new Persistence();
    public final ArrayList<Object> pendingWrites = new ArrayList<>();
}
