/*
 * Completer that creates its own new ListenableFuture.
 */
package futures;

/** Completes the future it makes. */
public class Completer extends CompleterHandle {
    public Completer() {
        super(new ListenableFuture());
    }
}
