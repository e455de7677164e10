/*
 * Builds the three-item error list that is sent over the channel.
 */
package channel;

import java.util.Arrays;

public final class ErrorReply {
    /** The error reply [code, message, details]. */
    public static Object wrap(Throwable t) {
        if (t instanceof ChannelError) {
            ChannelError e = (ChannelError) t;
            return Arrays.asList(e.code, e.getMessage(), e.details);
        }
        // For example, new IllegalStateException with message x gives IllegalStateException, then
        // java.lang.IllegalStateException: x, then null.
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(), null);
    }
}
