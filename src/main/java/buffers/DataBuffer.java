/*
 * A growable byte queue. write appends at the end, and reads and skip consume from the front.
 * Every read first calls require, which throws EOFException when too few unread bytes exist. head
 * marks the first unread byte in data.
 */
package buffers;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.util.Arrays;

/** Bytes appended at the end and read from the front; size counts the bytes not yet read. */
public class DataBuffer {
    public long size;
    private byte[] data = new byte[0];
    private int head;

    public DataBuffer write(byte[] bytes) {
        // Copies only the unread bytes into a new array sized for them plus the new bytes, and
        // drops the consumed ones. For example, with head 6 and size 4, writing 3 bytes gives a
        // 7-byte array with head 0.
        byte[] joined = Arrays.copyOfRange(data, head, head + (int) size + bytes.length);
        System.arraycopy(bytes, 0, joined, (int) size, bytes.length);
        data = joined;
        head = 0;
        size = joined.length;
        return this;
    }

    public byte getByte(long index) throws EOFException {
        // index counts from the first unread byte, so it must be below size. With size 4, index 3
        // reads and index 4 throws.
        require(index + 1);
        return data[head + (int) index];
    }

    public byte[] readBytes(long count) throws EOFException {
        require(count);
        byte[] bytes = Arrays.copyOfRange(data, head, head + (int) count);
        skip(count);
        return bytes;
    }

    public String readString(long count, Charset charset) throws EOFException {
        return new String(readBytes(count), charset);
    }

    public void skip(long count) throws EOFException {
        require(count);
        head += (int) count;
        size -= count;
    }

    private void require(long count) throws EOFException {
        if (count > size) {
            throw new EOFException("needs " + count + " bytes, holds " + size);
        }
    }
}
