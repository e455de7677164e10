/*
 * Wraps one aggregation result created with the response; result() returns that same instance
 * every time.
 */
package store;

public class AggregationResponse {
    public final AggregationResult result = new AggregationResult();

    public AggregationResult result() {
        return result;
    }
}
