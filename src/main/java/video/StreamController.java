/*
 * Keeps the active stream and a listener; refresh sends the current value again, which is null
 * before any stream is set.
 */
package video;

import sinks.ValueCallback;

public class StreamController {
    public Object activeStream;
    public final ValueCallback listener;

    public StreamController(ValueCallback listener) {
        this.listener = listener;
    }

    /** Tells the listener the active stream again. */
    public void refresh() {
        listener.onValue(activeStream);
    }
}
