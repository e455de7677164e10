/*
 * Marker interface with no methods for processor listeners.
 */
package processing;

public interface ProcessorListener {
}
