/*
 * Immutable query name, its bundled query, and the snapshot version it was read at.
 */
package store;

public class NamedQuery {
    public final String name;
    public final BundledQuery bundledQuery;
    public final SnapshotVersion readTime;

    public NamedQuery(String name, BundledQuery bundledQuery, SnapshotVersion readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
