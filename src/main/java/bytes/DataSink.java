/*
 * Writes bytes taken out of a DataBuffer to an OutputStream.
 */
package bytes;

import buffers.DataBuffer;
import java.io.IOException;
import java.io.OutputStream;

public class DataSink {
    public final OutputStream out;

    public DataSink(OutputStream out) {
        this.out = out;
    }

    public void write(DataBuffer buffer, long count) throws IOException {
        // The bytes are consumed from the buffer before writing. If the buffer holds too few,
        // EOFException is thrown and nothing is written.
        out.write(buffer.readBytes(count));
    }

    public void close() throws IOException {
        out.close();
    }
}
