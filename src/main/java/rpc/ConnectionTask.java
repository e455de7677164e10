/*
 * Holds one untyped target object.
 */
package rpc;

public class ConnectionTask {
    public final Object target;

    public ConnectionTask(Object target) {
        this.target = target;
    }
}
