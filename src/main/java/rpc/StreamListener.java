/*
 * Single-method callback, invoked through onReady when readiness is signalled.
 */
package rpc;

public interface StreamListener {
    void onReady();
}
