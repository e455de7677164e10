/*
 * Integer math helper, where ceilDivide(7, 2) is 4 and ceilDivide(-7, 2) is -3.
 */
package common;

public final class IntMath {
    /** x / y rounded up. */
    public static int ceilDivide(int x, int y) {
        return -Math.floorDiv(-x, y);
    }
}
