package s5;

import java.util.HashMap;
import java.util.Map;

/** Bundles a by id and named queries b by name. */
public class EntryCache {
    public final Map<String, p5.e_2> a = new HashMap<>();
    public final Map<String, Object> b = new HashMap<>();

    public p5.e_2 i(String bundleId) {
        return a.get(bundleId);
    }

    public Object k(String queryName) {
        return b.get(queryName);
    }
}
