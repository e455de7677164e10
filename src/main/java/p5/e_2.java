package p5;

/** A bundle: id a, created at c. */
public class e_2 {
    public final String a;
    public final t5.n_2 c;

    public e_2(String a, t5.n_2 c) {
        this.a = a;
        this.c = c;
    }
}
