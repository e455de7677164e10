package x8;

/** What a channel call waits on: b is its latch, c the holder of its result. */
public class d_2 {
    public Object b;
    public Object c;
}
