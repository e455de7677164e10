package p5;

/** A named query: name a, query b, read at c. */
public class i_2 {
    public final String a;
    public final h_2 b;
    public final t5.n_2 c;

    public i_2(String a, h_2 b, t5.n_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
