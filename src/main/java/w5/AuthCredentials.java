package w5;

/** a is the cached auth token. */
public class AuthCredentials {
    public String a;

    /** Drops the token, so the next use fetches a fresh one. */
    public void f0() {
        a = null;
    }
}
