/*
 * Supplier that returns one untyped object.
 */
package functions;

public interface ValueGetter {
    Object get();
}
