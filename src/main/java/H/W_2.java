package H;

/** A surface was closed; a is that surface. */
public class W_2 extends Exception {
    public final X_2 a;

    public W_2(String message, X_2 surface) {
        super(message);
        a = surface;
    }
}
