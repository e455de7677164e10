package t5;

/** A document with key a. */
public class k {
    public final String a;

    public k(String a) {
        this.a = a;
    }
}
