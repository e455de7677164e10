/*
 * Concrete observable adding nothing to the inherited core and observer set.
 */
package state;

public class ObservableState extends ObservableBase {
}
