/*
 * Groups one auth and one app credential slot, both created eagerly.
 */
package store;

public class CredentialProviders {
    public final AuthCredentials auth = new AuthCredentials();
    public final AppCredentials app = new AppCredentials();
}
