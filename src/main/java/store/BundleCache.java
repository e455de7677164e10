/*
 * Two independent lookup maps; both getters return null for an unknown id or name, and
 * namedQueries holds untyped values.
 */
package store;

import java.util.HashMap;
import java.util.Map;

/** Bundles by id and named queries by name. */
public class BundleCache {
    public final Map<String, BundleMetadata> bundles = new HashMap<>();
    public final Map<String, Object> namedQueries = new HashMap<>();

    public BundleMetadata getBundle(String bundleId) {
        return bundles.get(bundleId);
    }

    public Object getNamedQuery(String queryName) {
        return namedQueries.get(queryName);
    }
}
