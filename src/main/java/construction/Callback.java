/*
 * Callback that creates and returns a new instance.
 */
package construction;

public interface Callback {
    Object createInstance();
}
