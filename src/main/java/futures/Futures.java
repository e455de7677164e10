/*
 * completed is one shared future, finished with a null value when the class loads.
 */
package futures;

public final class Futures {
    public static final ListenableResult completed = new CameraFuture();

    static {
        new CompleterHandle((CameraFuture) completed).set(null);
    }
}
