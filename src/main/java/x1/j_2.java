package x1;

/** Image analysis config: target width e and height f, g allows swapping them. */
public class j_2 {
    public int e;
    public int f;
    public boolean g;

    public j_2(int e, int f, boolean g) {
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
