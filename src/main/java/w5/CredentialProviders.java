package w5;

public class CredentialProviders {
    public final AuthCredentials b = new AuthCredentials();
    public final AppCredentials c = new AppCredentials();
}
