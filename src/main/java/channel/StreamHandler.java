/*
 * Holds a stream's EventSink. cancel clears it, and the handler has no target until a sink is set
 * again.
 */
package channel;

/** Stream handler: sink is where it sends events while the stream is open. */
public class StreamHandler {
    public EventSink sink;

    /** Ends the stream: the sink is dropped. */
    public void cancel() {
        sink = null;
    }
}
