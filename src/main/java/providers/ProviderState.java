/*
 * Marker interface with no methods for provider state.
 */
package providers;

public interface ProviderState {
}
