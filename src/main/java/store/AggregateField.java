/*
 * Empty key type for snapshot values; without equals overridden, keys compare by identity.
 */
package store;

public class AggregateField {
}
