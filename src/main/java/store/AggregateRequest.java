/*
 * Carries only an untyped read behaviour for an aggregate request.
 */
package store;

public class AggregateRequest {
    public Object readBehavior;
}
