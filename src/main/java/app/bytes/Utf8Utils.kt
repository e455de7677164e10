package app.bytes

import buffers.DataBuffer
import java.io.EOFException

object Utf8Utils {
    @JvmField
    val HEX_DIGITS_BYTES: ByteArray = "0123456789abcdef".toByteArray()

    /**
     * Reads [limit] bytes as UTF-8 text and skips the line terminator after them,
     * dropping a carriage return that ends the text.
     */
    @JvmStatic
    @Throws(EOFException::class)
    fun readUtf8Line(source: DataBuffer, limit: Long): String {
        // limit is the index of the line feed. With "ab\r\n" and limit 3, byte 2 is a carriage
        // return, so "ab" is read and both terminator bytes are skipped.
        return if (limit > 0 && source.getByte(limit - 1) == 13.toByte()) {
            val result = source.readString(limit - 1, Charsets.UTF_8)
            source.skip(2)
            result
        } else {
            val result = source.readString(limit, Charsets.UTF_8)
            source.skip(1)
            result
        }
    }
}
