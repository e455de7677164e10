/*
 * Two mutable untyped references.
 */
package refs;

public class ReferencePair {
    public Object first;
    public Object second;

    public ReferencePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
