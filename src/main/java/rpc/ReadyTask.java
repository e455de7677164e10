/*
 * Holds one untyped listener object.
 */
package rpc;

public class ReadyTask {
    public final Object listener;

    public ReadyTask(Object listener) {
        this.listener = listener;
    }
}
