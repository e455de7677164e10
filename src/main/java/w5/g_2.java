package w5;

public class g_2 {
    public final CredentialProviders c = new CredentialProviders();
}
