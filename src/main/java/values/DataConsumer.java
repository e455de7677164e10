/*
 * Callback told when a value source has a value ready.
 */
package values;

import providers.ValueSource;

public interface DataConsumer {
    void onValueReady(ValueSource source);
}
