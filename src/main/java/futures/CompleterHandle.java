/*
 * Lets a producer finish future: set passes value with a null failure, and setException passes a
 * null value with failure.
 */
package futures;

public class CompleterHandle {
    public final CameraFuture future;

    public CompleterHandle(CameraFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return future.complete(null, failure);
    }
}
