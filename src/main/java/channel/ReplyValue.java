/*
 * Immutable holder of a reply value with two boolean flags, b and c.
 */
package channel;

public class ReplyValue {
    public final Object value;
    public final boolean b;
    public final boolean c;

    public ReplyValue(Object value, boolean b, boolean c) {
        this.value = value;
        this.b = b;
        this.c = c;
    }
}
