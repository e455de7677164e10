/*
 * Holds the Reply that a result is delivered to.
 */
package channel;

public class ReplyTarget {
    public Reply reply;
}
