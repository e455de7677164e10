/*
 * Holds the current provider in an AtomicReference so it can be replaced atomically.
 */
package registry;

import java.util.concurrent.atomic.AtomicReference;

public class ProviderHolder {
    public final AtomicReference<Object> current = new AtomicReference<>();
}
