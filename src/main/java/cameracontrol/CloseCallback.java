/*
 * Single-method callback for the closing of a capture session.
 */
package cameracontrol;

/** Callback told when a capture session closes. */
public interface CloseCallback {
    void onClosed();
}
