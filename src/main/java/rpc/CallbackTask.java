/*
 * Holds one Callback for later invocation.
 */
package rpc;

public class CallbackTask {
    public final Callback callback;

    public CallbackTask(Callback callback) {
        this.callback = callback;
    }
}
