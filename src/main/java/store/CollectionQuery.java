/*
 * Matches documents by the shape of their slash-separated key.
 */
package store;

public class CollectionQuery {
    public final String collection;

    public CollectionQuery(String collection) {
        this.collection = collection;
    }

    /** Whether the document lies in the collection. */
    public boolean matches(Document document) {
        // Only direct children match: for collection rooms, rooms/a matches, rooms/a/msgs/b fails
        // the second check, and roomsX/a fails the prefix.
        return document.key.startsWith(collection + "/") && document.key.indexOf('/', collection.length() + 1) < 0;
    }
}
