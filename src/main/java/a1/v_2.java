package a1;

public final class v_2 {
    /** x / y rounded up. */
    public static int f(int x, int y) {
        return -Math.floorDiv(-x, y);
    }
}
