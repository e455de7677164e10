package L7;

/** Zoom control: d runs its work, a is the zoom ratio applied. */
public class f0_2 {
    public Object d;
    public float a;
}
