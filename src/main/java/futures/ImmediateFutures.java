/*
 * succeeded builds a plain ListenableFuture and completes it with value through a CompleterHandle
 * before returning it.
 */
package futures;

public final class ImmediateFutures {
    /** A future that has already succeeded with value. */
    public static ListenableFuture succeeded(Object value) {
        ListenableFuture future = new ListenableFuture();
        new CompleterHandle(future).set(value);
        return future;
    }
}
