package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import appcontext.ContextHolder;
import flutterside.BackgroundRunner;
import java.util.ArrayList;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final ArrayList<Intent> C = new ArrayList<>();
    public static BackgroundRunner D;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.applicationContext = getApplicationContext();
        D = new BackgroundRunner();
        D.start(this, C);
    }
}
