package x4;

/** A time: b seconds and a nanoseconds. */
public class q_2 {
    public final int a;
    public final long b;

    public q_2(int a, long b) {
        this.a = a;
        this.b = b;
    }
}
