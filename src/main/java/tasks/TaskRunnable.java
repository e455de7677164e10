/*
 * Runs one of several small jobs chosen by kind, casting first and second to the types that job
 * expects; any other kind does nothing. The jobs cover background message delivery, completing
 * futures, passing a token to listeners, release bookkeeping, fetches and registering live-data
 * sources.
 */
package tasks;

import android.content.Intent;
import androidx.lifecycle.MutableLiveData;
import app.livedata.RedirectingLiveData;
import app.livedata.Source;
import futures.CompleterHandle;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.util.concurrent.CountDownLatch;
import services.RepositoryState;
import services.TokenInfo;
import services.TokenManager;
import sinks.ValueCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 3: {
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when delivery throws.
                try {
                    FlutterFirebaseMessagingBackgroundService.backgroundRunner.deliver((Intent) first);
                } finally {
                    ((CountDownLatch) second).countDown();
                }
                return;
            }
            // Completes the handle with null, signalling done without a value.
            case 5: {
                ((CompleterHandle) second).set(null);
                return;
            }
            case 11: {
                // Runs on this thread; each listener gets the token string in list order.
                for (ValueCallback listener : ((TokenManager) first).listeners) {
                    listener.onValue(((TokenInfo) second).token);
                }
                return;
            }
            case 21: {
                RepositoryState repository = (RepositoryState) first;
                CompleterHandle done = null;
                // Removal and the empty check share the lock, so only one release can see the set
                // empty and claim the completer.
                synchronized (repository.lock) {
                    repository.releasing.remove(second);
                    if (repository.releasing.isEmpty()) {
                        done = repository.deinitCompleter;
                        // Nulling the completer means a later call that finds the set empty gets
                        // null and completes nothing.
                        repository.deinitCompleter = null;
                        repository.deinitFuture = null;
                    }
                }
                // Completed outside the lock, so whatever completion triggers runs without the
                // lock held.
                if (done != null) {
                    done.set(null);
                }
                return;
            }
            case 25: {
                CompleterHandle handle = (CompleterHandle) second;
                try {
                    // The result or the thrown exception goes to the handle, so its future
                    // completes either way.
                    handle.set(((FetchOperation) first).fetch.call());
                } catch (Exception e) {
                    handle.setException(e);
                }
                return;
            }
            case 29: {
                RedirectingLiveData<Object> data = (RedirectingLiveData<Object>) first;
                MutableLiveData<Object> source = (MutableLiveData<Object>) second;
                // Skips a source that is no longer current or is already registered, so this path
                // never adds a source twice.
                if (source != data.currentSource || data.sources.containsKey(source)) {
                    return;
                }
                Source<Object> observer = new Source<>(source);
                data.sources.put(source, observer);
                // Without active observers the source is only recorded, not observed yet.
                if (data.hasActiveObservers()) {
                    source.observeForever(observer);
                }
                return;
            }
        }
    }
}
