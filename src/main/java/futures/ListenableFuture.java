package futures;

/** A future; completed through a CompleterHandle. */
public class ListenableFuture extends CameraFuture {
}
