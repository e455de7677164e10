/*
 * Mutable holder for the fallback value AggregateSnapshot returns for missing fields.
 */
package store;

/** How to read a field: absentValue is the value for a field that is absent. */
public class ReadBehavior {
    public Object absentValue;
}
