/*
 * Callback that sends one result object onward.
 */
package bridge;

public interface ResultCallback {
    void send(Object result);
}
