/*
 * Bundles a data sink, a buffer, the owning socket transport and the raw socket into one immutable
 * holder.
 */
package transport;

import buffers.DataBuffer;
import bytes.DataSink;
import java.net.Socket;

public class SocketSink {
    public final DataSink sink;
    public final DataBuffer buffer;
    public final SocketTransport transport;
    public final Socket socket;

    public SocketSink(DataSink sink, DataBuffer buffer, SocketTransport transport, Socket socket) {
        this.sink = sink;
        this.buffer = buffer;
        this.transport = transport;
        this.socket = socket;
    }
}
