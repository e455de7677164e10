/*
 * Outcome callback for a snapshot: either an error or the PNG bytes.
 */
package snapshot;

public interface SnapshotCallback {
    void error(SnapshotException e);

    void success(byte[] png);
}
