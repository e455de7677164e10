package w5;

/** a is the cached app token. */
public class AppCredentials {
    public String a;

    /** Drops the token, so the next use fetches a fresh one. */
    public void e0() {
        a = null;
    }
}
