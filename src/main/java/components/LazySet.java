/*
 * Set of values resolved lazily. Until values is set, sources collect in pendingSources in the
 * order they arrive.
 */
package components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import providers.ValueSource;

/** Values, null until resolved; sources added before that wait in pendingSources. */
public class LazySet {
    public Set<Object> values;
    public final Collection<ValueSource> pendingSources = new ArrayList<>();
}
