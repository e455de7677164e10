/*
 * Exposes a single credential-provider bundle created with the client.
 */
package store;

public class CredentialsClient {
    public final CredentialProviders providers = new CredentialProviders();
}
