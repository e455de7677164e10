/*
 * A source filled in once, at a later time. delegate starts as UNSET, a source that yields null,
 * so reads made before then give null.
 */
package components;

import providers.ValueSource;

/** A source provided later, once; its consumer hears of it then. */
public class DeferredSource {
    public static final ValueSource UNSET = () -> null;
    public ValueSource delegate = UNSET;
    public SourceConsumer consumer;

    public DeferredSource(SourceConsumer consumer) {
        this.consumer = consumer;
    }
}
