/*
 * Consumer told when a ValueSource becomes available.
 */
package components;

import providers.ValueSource;

public interface SourceConsumer {
    void onAvailable(ValueSource source);
}
