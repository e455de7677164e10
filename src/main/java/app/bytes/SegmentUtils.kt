package app.bytes

import buffers.SegmentedBytes

object SegmentUtils {

    @JvmField
    val HEX_DIGITS_CHARS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    /**
     * Binary-searches the directory for [pos] + 1 and returns the matching index or the insertion point.
     */
    @JvmStatic
    fun findSegmentIndex(segments: SegmentedBytes, pos: Int): Int {
        // Only the first chunks.size entries of directory are searched, and they must be in
        // ascending order. With no chunks the result is 0.
        var low = 0
        var high = segments.chunks.size - 1
        val directory = segments.directory
        while (low <= high) {
            // Infix ushr binds looser than +, so this is (high + low) ushr 1. The unsigned shift
            // keeps the midpoint non-negative even if the sum overflows Int.
            val mid = high + low ushr 1
            val segmentOffset = directory[mid]
            when {
                segmentOffset < pos + 1 -> low = mid + 1
                segmentOffset > pos + 1 -> high = mid - 1
                else -> return mid
            }
        }
        // Not found: low is the insertion point.
        return low
    }
}
