/*
 * Owns one bundle cache, created with the store and never replaced.
 */
package store;

public class BundleStore {
    public final BundleCache cache = new BundleCache();
}
