/*
 * Long clamp helper: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
 */
package util;

public final class MathUtil {
    /** Limits v to [min, max]; when max < min, min wins. */
    public static long clamp(long v, long min, long max) {
        return Math.max(min, Math.min(v, max));
    }
}
