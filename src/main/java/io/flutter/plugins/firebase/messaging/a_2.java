package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import messaging.job.GenericWorkItem;
import messaging.job.JobEngine;
import messaging.job.MessagingTask;
import messaging.job.ValueHolder;

public abstract class a_2 extends Service {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public JobEngine a;
    public ValueHolder c;
    public final ArrayList<GenericWorkItem> e = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            a = new JobEngine(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return a.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (e) {
            e.add(new GenericWorkItem() {
                public Intent getIntent() {
                    return intent;
                }

                public void complete() {
                    stopSelf(startId);
                }
            });
        }
        a(false);
        return START_REDELIVER_INTENT;
    }

    public void a(boolean compat) {
        if (c == null) {
            c = new ValueHolder(WORKERS, new Handler(getMainLooper()), this);
            WORKERS.execute(new MessagingTask(c, 1));
        }
    }

    public void c() {
        c = null;
        synchronized (e) {
            if (!e.isEmpty()) {
                a(false);
            }
        }
    }
}
