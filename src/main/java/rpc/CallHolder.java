/*
 * Holds one untyped call object.
 */
package rpc;

public class CallHolder {
    public final Object call;

    public CallHolder(Object call) {
        this.call = call;
    }
}
