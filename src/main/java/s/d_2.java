package s;

public class d_2 {
    /** The path of a query: its parent, then its collection. */
    public static Object D(Object parent, Object collection) {
        return parent + "/" + collection;
    }
}
