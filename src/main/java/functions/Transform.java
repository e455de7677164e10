/*
 * Transform from one untyped input object to an output.
 */
package functions;

public interface Transform {
    Object applyTo(Object input);
}
