/*
 * Base service that queues each start intent as a GenericWorkItem and processes the queue with one
 * work loop at a time. onStartCommand adds an item whose complete calls stopSelf for that startId,
 * then makes sure a loop is running. The loop runs as a MessagingTask on the shared WORKERS pool.
 * When it ends, onWorkLoopEnded clears workLoop and starts a new loop if items remain. On Android
 * O and later, onCreate also builds the JobEngine whose binder onBind returns.
 */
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

public abstract class JobIntentService extends Service {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public JobEngine jobEngine;
    public ValueHolder workLoop;
    public final ArrayList<GenericWorkItem> compatQueue = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            jobEngine = new JobEngine(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return jobEngine.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (compatQueue) {
            compatQueue.add(new GenericWorkItem() {
                public Intent getIntent() {
                    return intent;
                }

                public void complete() {
                    stopSelf(startId);
                }
            });
        }
        ensureWorkLoopRunning(false);
        // START_REDELIVER_INTENT asks Android to deliver the intent again if the process dies
        // before stopSelf has run for it.
        return START_REDELIVER_INTENT;
    }

    public void ensureWorkLoopRunning(boolean compat) {
        if (workLoop == null) {
            workLoop = new ValueHolder(WORKERS, new Handler(getMainLooper()), this);
            WORKERS.execute(new MessagingTask(workLoop, 1));
        }
    }

    public void onWorkLoopEnded() {
        workLoop = null;
        synchronized (compatQueue) {
            if (!compatQueue.isEmpty()) {
                ensureWorkLoopRunning(false);
            }
        }
    }
}
