/*
 * Callback told of a request's status string and message.
 */
package connection;

public interface RequestCallback {
    void onRequestResult(String status, String message);
}
