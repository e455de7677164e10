package p5;

/** A bundled query: target a, limit type b (1 first, 2 last). */
public class h_2 {
    public final Object a;
    public final int b;

    public h_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
