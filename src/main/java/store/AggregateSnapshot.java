/*
 * Looks fields up by key; a field with no entry yields the behaviour's absentValue, while a field
 * mapped to null yields null.
 */
package store;

import java.util.HashMap;
import java.util.Map;

/** A snapshot of values by field. */
public class AggregateSnapshot {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(AggregateField field, ReadBehavior behavior) {
        return values.getOrDefault(field, behavior.absentValue);
    }
}
