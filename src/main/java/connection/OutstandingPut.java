/*
 * Holds the callback told of a put request's result.
 */
package connection;

public class OutstandingPut {
    public final RequestCallback callback;

    public OutstandingPut(RequestCallback callback) {
        this.callback = callback;
    }
}
