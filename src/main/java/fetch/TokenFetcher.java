/*
 * Holds the executor that token fetching runs on.
 */
package fetch;

import java.util.concurrent.Executor;

public class TokenFetcher {
    public final Executor executor;

    public TokenFetcher(Executor executor) {
        this.executor = executor;
    }
}
