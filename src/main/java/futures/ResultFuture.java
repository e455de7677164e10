/*
 * complete and fail call the inherited complete(value, failure), passing null for the side that
 * does not apply.
 */
package futures;

/** A future its owner completes with a value or fails with an exception, once. */
public class ResultFuture extends CameraFuture {
    public boolean complete(Object value) {
        return complete(value, null);
    }

    public boolean fail(Exception exception) {
        return complete(null, exception);
    }
}
