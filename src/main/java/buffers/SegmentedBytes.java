/*
 * Keeps bytes in chunks along with cumulative end offsets. Chunks of 3 and 5 bytes give directory
 * {3, 8}.
 */
package buffers;

/** Bytes kept in chunks; directory[i] is the end offset of chunk i within the whole. */
public class SegmentedBytes {
    public final byte[][] chunks;
    public final int[] directory;

    public SegmentedBytes(byte[][] chunks, int[] directory) {
        this.chunks = chunks;
        this.directory = directory;
    }
}
