/*
 * Callback that receives one result object through invoke.
 */
package app.dispatch;

public interface PendingResult {
    void invoke(Object result);
}
