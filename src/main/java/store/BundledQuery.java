/*
 * Immutable target and int limit type; test ca21 expects a query decoded as LAST to carry 2.
 */
package store;

/** A bundled query: its target, and its limit type (1 first, 2 last). */
public class BundledQuery {
    public final Object target;
    public final int limitType;

    public BundledQuery(Object target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
