/*
 * Unchecked channel error. Its constructor takes details first, then code and message, which
 * differs from the order of ErrorReply's list.
 */
package channel;

/** An error for the channel: its code, details and message. */
public class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(Object details, String code, String message) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
