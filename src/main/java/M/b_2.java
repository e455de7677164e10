package M;

/** Zoom state: a is its ratio. */
public class b_2 {
    public float a;
}
