package n5;

/** A failure with code a. */
public class G_2 extends Exception {
    public final F_2 a;

    public G_2(String message, F_2 a) {
        super(message);
        this.a = a;
    }
}
