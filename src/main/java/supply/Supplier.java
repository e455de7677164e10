/*
 * Returns a delegate object for a given lookup key.
 */
package supply;

import lookup.LookupKey;

public interface Supplier {
    Object getDelegate(LookupKey key);
}
