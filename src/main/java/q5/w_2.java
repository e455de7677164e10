package q5;

/** A query over collection a. */
public class w_2 {
    public final String a;

    public w_2(String a) {
        this.a = a;
    }

    /** Whether the document lies in the collection. */
    public boolean g(t5.k document) {
        return document.a.startsWith(a + "/") && document.a.indexOf('/', a.length() + 1) < 0;
    }
}
