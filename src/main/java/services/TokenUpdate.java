/*
 * Carries only the token string; from drops the issue time and lifetime of a TokenInfo.
 */
package services;

public class TokenUpdate {
    public final String token;

    public TokenUpdate(String token) {
        this.token = token;
    }

    public static TokenUpdate from(TokenInfo info) {
        return new TokenUpdate(info.token);
    }
}
