package w7;

/** An error for the channel: code a, details b, and its message. */
public class m_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public m_2(Object details, String code, String message) {
        super(message);
        a = code;
        b = details;
    }
}
