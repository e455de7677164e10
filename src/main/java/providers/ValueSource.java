/*
 * Supplies a value on demand through get.
 */
package providers;

public interface ValueSource {
    Object get();
}
