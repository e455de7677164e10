/*
 * Immutable bundle id and creation version, ordered through SnapshotVersion.compareTo.
 */
package store;

public class BundleMetadata {
    public final String bundleId;
    public final SnapshotVersion createTime;

    public BundleMetadata(String bundleId, SnapshotVersion createTime) {
        this.bundleId = bundleId;
        this.createTime = createTime;
    }
}
