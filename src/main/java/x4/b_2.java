package x4;

/** a is set while busy. */
public class b_2 {
    public boolean a;
}
