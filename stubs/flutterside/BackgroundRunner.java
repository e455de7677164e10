// Stands in for the Flutter engine's background isolate runner held in FlutterFirebaseMessagingBackgroundService.backgroundRunner.
package flutterside;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BackgroundRunner {
    public final AtomicBoolean isRunning = new AtomicBoolean();
    public final DartSide dart = new DartSide();

    /** The isolate needs a stored callback handle. */
    public void start(Context context, List<Intent> queued) {
        if (context.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).getLong("callback_handle", 0L) != 0L) {
            // No Flutter engine is started here: the posted step just marks the runner as running
            // and moves the queued intents over.
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (queued) {
                    isRunning.set(true);
                    dart.received.addAll(queued);
                    queued.clear();
                }
            });
        }
    }

    public void deliver(Intent intent) {
        dart.received.add(intent);
    }
}
