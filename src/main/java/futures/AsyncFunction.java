/*
 * Function that maps an input to a ListenableFuture.
 */
package futures;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
