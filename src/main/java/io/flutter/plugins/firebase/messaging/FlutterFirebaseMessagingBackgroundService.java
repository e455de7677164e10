/*
 * On creation, after JobIntentService's setup, publishes the application context to ContextHolder
 * and starts a new BackgroundRunner with this service and the static queuedIntents list. Both
 * statics are shared by every instance, and a later onCreate replaces the runner.
 */
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import appcontext.ContextHolder;
import flutterside.BackgroundRunner;
import java.util.ArrayList;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final ArrayList<Intent> queuedIntents = new ArrayList<>();
    public static BackgroundRunner backgroundRunner;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.applicationContext = getApplicationContext();
        backgroundRunner = new BackgroundRunner();
        backgroundRunner.start(this, queuedIntents);
    }
}
