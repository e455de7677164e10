package K2;

/** Stream handler: b is the sink it sends events to while the stream is open. */
public class e_2 {
    public n7.h_2 b;

    /** Ends the stream: the sink is dropped. */
    public void a() {
        b = null;
    }
}
