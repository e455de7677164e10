/*
 * Single-method sink receiving one untyped value per call.
 */
package sinks;

public interface ValueCallback {
    void onValue(Object value);
}
