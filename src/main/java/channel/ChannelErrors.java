/*
 * Turns any exception, even null, into a ChannelError. An existing ChannelError is returned
 * unchanged, and any other gets the code unknown and null details.
 */
package channel;

public final class ChannelErrors {
    /** The channel error for an exception, which may be null. */
    public static Object of(Exception e) {
        if (e instanceof ChannelError) {
            return e;
        }
        return new ChannelError(null, "unknown", e == null ? "An unknown error occurred." : e.getMessage());
    }
}
