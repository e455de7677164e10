package futures;

/** A future that its owner completes directly, through a CompleterHandle. */
public class SettableFuture extends ListenableFuture {
}
