/*
 * Holds a token with when it was issued and how long it stays valid, both in milliseconds, built
 * by parsing the claims of a JWT.
 */
package services;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo {
    public final String token;
    public final long receivedAtMillis;
    public final long expiresInMillis;

    public TokenInfo(String token, long receivedAtMillis, long expiresInMillis) {
        this.token = token;
        this.receivedAtMillis = receivedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }

    /** Reads the issued-at and expiry claims, in seconds, from the payload of a JWT. */
    public static TokenInfo parse(String token) {
        try {
            // Takes the second dot-separated segment, the payload; a token with no dot throws
            // ArrayIndexOutOfBoundsException here, which is not converted.
            byte[] payload = Base64.decode(token.split("\\.")[1], Base64.URL_SAFE);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            // Claims are seconds: iat 1000 and exp 4600 give receivedAtMillis 1000000 and
            // expiresInMillis 3600000.
            long issuedAt = claims.getLong("iat") * 1000L;
            return new TokenInfo(token, issuedAt, claims.getLong("exp") * 1000L - issuedAt);
        } catch (JSONException e) {
            // Missing or non-numeric claims and a payload that is not JSON all surface as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
