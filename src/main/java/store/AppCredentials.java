/*
 * Single mutable app token slot with no locking; null means nothing is cached.
 */
package store;

/** token is the cached app token. */
public class AppCredentials {
    public String token;

    /** Drops the token, so the next use fetches a fresh one. */
    public void invalidateToken() {
        token = null;
    }
}
