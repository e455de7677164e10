/*
 * Channel helpers for debug logging through android.util.Log and for turning a User into its reply
 * list.
 */
package channel;

import accounts.User;
import android.util.Log;
import java.util.Collections;

public final class ChannelUtils {
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /** The user in the list form the channel replies with. */
    public static Object toReply(User user) {
        // The list is immutable and holds only uid, and a null user throws.
        return Collections.singletonList(user.uid);
    }
}
