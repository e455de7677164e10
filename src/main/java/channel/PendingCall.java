/*
 * Holds what a channel call waits on, both as untyped objects.
 */
package channel;

/** What a channel call waits on: its latch, and the holder of its result. */
public class PendingCall {
    public Object latch;
    public Object resultHolder;
}
