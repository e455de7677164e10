/*
 * Creates a fresh ListBuilder on every call.
 */
package collections;

public final class Lists {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
