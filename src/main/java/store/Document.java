/*
 * Immutable document identified by its slash-separated key string.
 */
package store;

public class Document {
    public final String key;

    public Document(String key) {
        this.key = key;
    }
}
