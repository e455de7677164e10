/*
 * Marker interface for a camera image passed through analysis.
 */
package camera;

public interface ImageProxy {
}
