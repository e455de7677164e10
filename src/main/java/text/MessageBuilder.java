/*
 * Starts a StringBuilder as head, value, tail, so x=, 3 and ; give x=3;, left open for more
 * appends.
 */
package text;

public class MessageBuilder {
    public static StringBuilder start(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }
}
