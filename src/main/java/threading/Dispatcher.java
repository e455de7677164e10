/*
 * Posts a task to the main thread's looper, creating a new Handler on each call.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

public final class Dispatcher {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
