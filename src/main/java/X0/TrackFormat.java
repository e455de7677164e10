package X0;

/** A track's width u and height v. */
public class TrackFormat {
    public final int u;
    public final int v;

    public TrackFormat(int u, int v) {
        this.u = u;
        this.v = v;
    }

    /** Pixel count, or -1 when a dimension is unknown. */
    public int b() {
        return u > 0 && v > 0 ? u * v : -1;
    }
}
