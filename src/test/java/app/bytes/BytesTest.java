/*
 * Checks two byte helpers. findSegmentIndex maps an absolute position to the segment whose
 * cumulative end is past it. readUtf8Line returns one line up to a given newline index and
 * consumes the terminator bytes from the buffer.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;

import buffers.DataBuffer;
import buffers.SegmentedBytes;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class BytesTest {
    @Test
    public void findSegmentIndexGivesTheChunkHoldingThePosition() {
        // Cumulative ends 3, 5 and 9 put positions 0–2 in segment 0, 3–4 in segment 1 and 5–8 in
        // segment 2.
        SegmentedBytes bytes = new SegmentedBytes(new byte[3][], new int[] {3, 5, 9});
        assertEquals(0, SegmentUtils.findSegmentIndex(bytes, 0));
        assertEquals(0, SegmentUtils.findSegmentIndex(bytes, 2));
        assertEquals(1, SegmentUtils.findSegmentIndex(bytes, 3));
        assertEquals(2, SegmentUtils.findSegmentIndex(bytes, 8));
        assertEquals(0, SegmentUtils.findSegmentIndex(new SegmentedBytes(new byte[0][], new int[] {4}), 2));
    }

    @Test
    public void readUtf8LineDropsEitherTerminator() throws EOFException {
        DataBuffer buffer = new DataBuffer().write("ab\r\ncd\n".getBytes(StandardCharsets.UTF_8));
        // 3 is the index of the first newline. The carriage return before it is left out of the
        // line, and the empty buffer at the end shows both terminators were consumed.
        assertEquals("ab", Utf8Utils.readUtf8Line(buffer, 3));
        assertEquals("cd", Utf8Utils.readUtf8Line(buffer, 2));
        assertEquals(0, buffer.size);
    }
}
