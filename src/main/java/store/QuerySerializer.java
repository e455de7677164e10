/*
 * Joins a parent and collection with a slash, so db and rooms give db/rooms; a null part appears
 * as the text null.
 */
package store;

public class QuerySerializer {
    /** The path of a query: its parent, then its collection. */
    public static Object decodeQueryTarget(Object parent, Object collection) {
        return parent + "/" + collection;
    }
}
