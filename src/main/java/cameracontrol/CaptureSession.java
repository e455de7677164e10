/*
 * A capture session whose closing is reported through one future. close completes closed with
 * null, and closedFuture returns that same instance every time.
 */
package cameracontrol;

import futures.CompleterHandle;
import futures.ListenableFuture;

/** A capture session; closed is the future of its closing. */
public class CaptureSession {
    public final ListenableFuture closed = new ListenableFuture();

    public void close() {
        new CompleterHandle(closed).set(null);
    }

    public ListenableFuture closedFuture() {
        return closed;
    }
}
