/*
 * Holds a single mutable, untyped owner reference.
 */
package transitions;

public class ViewTransition {
    public Object owner;
}
