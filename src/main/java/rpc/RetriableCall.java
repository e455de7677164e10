/*
 * drain copies every buffered operation into a substream under the buffer's lock without clearing
 * the buffer, so each substream receives all of it. DeadlineTimer.expire sets cancelled.
 */
package rpc;

import java.util.ArrayList;
import rpcapi.StreamHeaders;

public class RetriableCall {
    public static final StreamHeaders initialHeaders = new StreamHeaders();

    public boolean cancelled;
    public final StreamListener listener;
    public final ArrayList<Object> buffer = new ArrayList<>();

    public RetriableCall(StreamListener listener) {
        this.listener = listener;
    }

    public void drain(Substream substream) {
        synchronized (buffer) {
            substream.ops.addAll(buffer);
        }
    }
}
