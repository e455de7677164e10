package X0;

/** A group of a tracks, with formats d. */
public class T_2 {
    public final int a;
    public final TrackFormat[] d;

    public T_2(TrackFormat... d) {
        this.d = d;
        a = d.length;
    }
}
