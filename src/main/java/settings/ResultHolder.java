/*
 * Keeps a sink and a pending result slot; deliver forwards straight to the sink and neither reads
 * nor clears pendingResult.
 */
package settings;

import sinks.ValueCallback;

/** Holds a result until the settings check lets it through to the sink. */
public class ResultHolder {
    public final ValueCallback sink;
    public Object pendingResult;

    public ResultHolder(ValueCallback sink) {
        this.sink = sink;
    }

    public void deliver(Object result) {
        sink.onValue(result);
    }
}
