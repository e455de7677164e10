/*
 * Empty value type stored per key in aggregation results.
 */
package store;

public class AggregateValue {
}
