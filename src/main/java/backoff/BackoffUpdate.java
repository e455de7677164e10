/*
 * Immutable pair of a current long value and its backoff object.
 */
package backoff;

public class BackoffUpdate {
    public final long currentValue;
    public final Object backoff;

    public BackoffUpdate(long currentValue, Object backoff) {
        this.currentValue = currentValue;
        this.backoff = backoff;
    }
}
