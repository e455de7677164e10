/*
 * Marker interface with no methods for lookup values.
 */
package lookup;

public interface LookupValue {
}
