package w7;

public class p_2 {
    public final Object a;
    public final boolean b;
    public final boolean c;

    public p_2(Object a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
