/*
 * Single mutable auth token slot with no locking; null means nothing is cached.
 */
package store;

/** token is the cached auth token. */
public class AuthCredentials {
    public String token;

    /** Drops the token, so the next use fetches a fresh one. */
    public void invalidateToken() {
        token = null;
    }
}
