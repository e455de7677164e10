package h4;

import futures.CameraFuture;

/** A future; completed through a futures.CompleterHandle. */
public class c_2 extends CameraFuture {
}
