/*
 * Orders versions by seconds, then nanoseconds, so 7s 9ns sorts after 7s 5ns and before 8s 0ns.
 */
package store;

public class SnapshotVersion {
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public int compareTo(SnapshotVersion other) {
        int bySeconds = Long.compare(timestamp.seconds, other.timestamp.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(timestamp.nanoseconds, other.timestamp.nanoseconds);
    }
}
