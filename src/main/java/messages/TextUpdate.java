/*
 * Immutable carrier of one piece of text.
 */
package messages;

public class TextUpdate {
    public final String text;

    public TextUpdate(String text) {
        this.text = text;
    }
}
