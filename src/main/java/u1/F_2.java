package u1;

/** Listener that an event is dispatched to. */
public interface F_2 {
    void B(Object a, Object b, r1.g_2 c);
}
