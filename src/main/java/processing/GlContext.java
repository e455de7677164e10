/*
 * Records the object that owns a GL context.
 */
package processing;

public class GlContext {
    public final Object owner;

    public GlContext(Object owner) {
        this.owner = owner;
    }
}
