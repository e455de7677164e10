/*
 * Logs message with throwable's stack trace at error priority under tag.
 */
package logutil;

import android.util.Log;

public final class LogHelper {
    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
