/*
 * Holds aggregate values by name; fields() returns the live map, so changes made through it show
 * here.
 */
package store;

import java.util.HashMap;
import java.util.Map;

/** Aggregate values by key. */
public class AggregationResult {
    public final Map<String, AggregateValue> fields = new HashMap<>();

    public Map<String, AggregateValue> fields() {
        return fields;
    }
}
