/*
 * Keeps the ResultCallback that results are forwarded to.
 */
package bridge;

public class ResultForwarder {
    public final ResultCallback callback;

    public ResultForwarder(ResultCallback callback) {
        this.callback = callback;
    }
}
