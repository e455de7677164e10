package x1;

/** Track c of group b at index a: input format e, image format f, g when within the size cap. */
public class o_2 {
    public final int a;
    public final X0.T_2 b;
    public final int c;
    public final j_2 d;
    public final int e;
    public final int f;
    public final boolean g;

    public o_2(int a, X0.T_2 b, int c, j_2 d, int e, int f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
