/*
 * Callback run through invoke with no arguments.
 */
package rpc;

public interface Callback {
    void invoke();
}
