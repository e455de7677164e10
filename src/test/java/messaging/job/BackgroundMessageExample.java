/*
 * Runs the background messaging service end to end. It stores a callback handle in the service's
 * shared preferences and starts the service with an intent carrying text. It then pumps the main
 * looper until the work loop has finished and the background runner's Dart side has received a
 * message, and prints the delivered text.
 */
package messaging.job;

import static io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.backgroundRunner;

import android.content.Intent;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMessageExample {
    @Test public void deliver() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("io.flutter.firebase.messaging.callback", 0)
                .edit().putLong("callback_handle", 1L).commit();
        var message = new Intent().putExtra("text", "hello");
        var service = Robolectric.buildService(FlutterFirebaseMessagingBackgroundService.class, message).create().startCommand(0, 1).get();
        // Both conditions must hold. Idling runs callbacks posted to the main looper, and the 10
        // ms sleep gives other threads time between checks.
        while (service.workLoop != null || backgroundRunner.dart.received.isEmpty()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        System.out.println("Reached the Flutter side: " + backgroundRunner.dart.received.get(0).getStringExtra("text"));
    }
}
