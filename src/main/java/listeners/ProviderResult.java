/*
 * Declares no methods; it only marks types as provider results.
 */
package listeners;

public interface ProviderResult {
}
