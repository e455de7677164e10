/*
 * An OutstandingPut kept in the connection's list of queued operations.
 */
package connection;

public class QueuedOperation extends OutstandingPut {
    public QueuedOperation(RequestCallback callback) {
        super(callback);
    }
}
