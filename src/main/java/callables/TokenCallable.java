/*
 * Callable that, when called, parses its value string into a TokenInfo through TokenInfo.parse.
 */
package callables;

import java.util.concurrent.Callable;
import services.TokenInfo;

/** Kind 1 reads the token string handed on by the previous step into a TokenInfo. */
public final class TokenCallable implements Callable<Object> {
    public final String value;
    public final int kind;

    public TokenCallable(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return TokenInfo.parse(value);
    }
}
