/*
 * Marker interface with no methods for lookup keys.
 */
package lookup;

public interface LookupKey {
}
