/*
 * The constructor fails the new future at once with failure through a CompleterHandle, so callers
 * get an already-failed ListenableFuture.
 */
package futures;

/** A future that has already failed. kind names the variant; 1 is the only one used. */
public class FailedFuture extends ListenableFuture {
    public FailedFuture(Throwable failure, int kind) {
        new CompleterHandle(this).setException(failure);
    }
}
