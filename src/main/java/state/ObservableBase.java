/*
 * Abstract base giving each subclass its own observer core and observer set.
 */
package state;

import java.util.HashSet;
import java.util.Set;

public abstract class ObservableBase {
    public final ObserverCore core = new ObserverCore();
    public final Set<Object> observers = new HashSet<>();
}
