package t5;

/** A version at time b. */
public class n_2 {
    public final x4.q_2 b;

    public n_2(x4.q_2 b) {
        this.b = b;
    }

    public int a(n_2 other) {
        int bySeconds = Long.compare(b.b, other.b.b);
        return bySeconds != 0 ? bySeconds : Integer.compare(b.a, other.b.a);
    }
}
