/*
 * Adapts one object to many single-method callback interfaces, so that a single instance can serve
 * as an image analyzer, task listener, continuation, completer attacher, view matcher, constructor
 * supplier and more. Each interface method either ignores the kind or switches on it to pick a
 * branch, then casts the stored target to the type that branch needs and works on that object.
 * Several branches build further DispatchingCallback or TaskRunnable instances with their own
 * kind, chaining work across executors. The caller must pair each kind with a matching target
 * type, because a mismatch fails with a ClassCastException when the callback fires.
 */
package app.dispatch;

import tasks.TaskRunnable;
import tasks.RetryRunnable;
import tasks.PermissionCallback;
import tasks.FetchOperation;

import callables.TokenCallable;

import camera.ImageCaptureException;
import camera.ImageProxy;
import camera.FrameCounter;
import camera.CameraLifecycle;
import camera.ErrorMessages;

import media.ResultHandler;
import media.StreamInfo;

import snapshot.SnapshotException;
import snapshot.SnapshotCallback;

import fetch.TokenFetcher;
import fetch.FetchTask;

import services.TokenScheduler;
import services.RetryScheduler;
import services.TokenManager;
import services.TokenInfo;
import services.TokenUpdate;
import services.RepositoryState;

import capture.ErrorResult;
import capture.ConfigHolder;

import imaging.ManagedCamera;
import imaging.ImageAnalysisAnalyzer;
import imaging.ImageProxyHandle;

import listeners.TokenObserver;
import listeners.ProviderResult;

import messaging.ServiceIntents;
import messaging.TaskSource;

import app.livedata.FutureBuilder;

import executors.ExecutorProvider;

import location.LocationResultCallback;

import futures.Futures;

import providers.ProviderState;

import settings.ResultHolder;

import supply.Supplier;

import lookup.LookupKey;
import lookup.LookupValue;

import requests.RequestListener;

import values.DataConsumer;
import providers.ValueSource;

import permissions.SettingsResult;
import permissions.PermissionFlags;

import registry.ProviderHolder;

import construction.Callback;

import reflection.GsonUtils;

import util.MathUtil;

import futures.ListenableResult;

import analysis.ImageAnalysisDelegate;

import streams.TopicSubscriber;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import futures.CompleterHandle;
import completer.CompleterCallback;
import futures.CameraFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/* Shared callback whose behaviour is selected by kind; target holds the object it works on. */
public final class DispatchingCallback implements OnSuccessListener, CompleterCallback, ImageAnalysisAnalyzer, SuccessContinuation,
        OnFailureListener, ResultHandler, Continuation, OnCompleteListener, Supplier, RequestListener, DataConsumer, Callback {
    /**
     * Selects the branch inside methods that switch on it; unknown values fall through to each
     * method's default branch, so the default's target type must match.
     */
    public final int kind;

    /**
     * Stored without a type; each branch casts it to the type it expects, so the same field can
     * hold a camera repository, a token manager, a Class array or a Constructor.
     */
    public final Object target;

    /**
     * Nothing is checked here; a wrong target only shows up when a branch casts it.
     */
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void analyzeImage(ImageProxyHandle imageProxyHandle) {
        switch (this.kind) {
            case 5: {
                FrameCounter counter = (FrameCounter) this.target;
                synchronized (counter.lock) {
                    // Incremented under the counter's lock before processing, so the count already
                    // includes this frame while processImage runs.
                    counter.pendingCount++;
                }
                counter.processImage(imageProxyHandle);
                return;
            }
            default: {
                ImageAnalysisDelegate delegate = (ImageAnalysisDelegate) this.target;
                try {
                    // A null image and an IllegalStateException are handled alike, but either is
                    // reported only when a capture request is pending; otherwise the frame is
                    // silently dropped.
                    ImageProxy image = imageProxyHandle.acquireLatestImage();
                    if (image != null) {
                        delegate.deliverImage(image);
                    } else {
                        ConfigHolder request = delegate.pendingRequest;
                        if (request != null) {
                            delegate.reportError(new ErrorResult(request.id, new ImageCaptureException("Failed to acquire latest image", null)));
                        }
                    }
                } catch (IllegalStateException e) {
                    ConfigHolder request = delegate.pendingRequest;
                    if (request != null) {
                        delegate.reportError(new ErrorResult(request.id, new ImageCaptureException("Failed to acquire latest image", e)));
                    }
                }
                return;
            }
        }
    }

    public void onSnapshotTaken(Bitmap bitmap) {
        SnapshotCallback callback = (SnapshotCallback) this.target;
        // A null bitmap means the snapshot failed, so the callback gets an error instead of bytes.
        if (bitmap == null) {
            callback.error(new SnapshotException(null, "Snapshot failure", "Unable to take snapshot"));
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // Recycled only after the bytes are copied out of the stream, so the bitmap is never
            // read after its pixels are released.
            bitmap.recycle();
            callback.success(bytes);
        }
    }

    @Override
    public Object getDelegate(LookupKey key) {
        // The key is ignored; every lookup returns the same stored value.
        return (LookupValue) this.target;
    }

    @Override
    public boolean matches(View view) {
        Class[] classes = (Class[]) this.target;
        // Returns true on the first class the view is an instance of; an empty array always gives
        // false.
        for (int i = 0; i < classes.length; i++) {
            if (classes[i].isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getAdjustTime(long presentationTime) {
        StreamInfo info = (StreamInfo) this.target;
        // Treats the time as microseconds and turns it into a sample index, e.g. 500000 at a
        // sample rate of 44100 gives 22050, then clamps it to the range 0 to frameCount - 1.
        return MathUtil.clamp(presentationTime * info.sampleRate / 1000000L, 0L, info.frameCount - 1L);
    }

    @Override
    public Object createInstance() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Passing null as the varargs array means the constructor is called with no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + GsonUtils.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The wrapped cause is passed on rather than the reflection wrapper, so the caller
            // sees the constructor's own exception.
            throw new RuntimeException("Failed to invoke constructor '" + GsonUtils.describe(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    @Override
    public void onValueReady(ValueSource valueSource) {
        switch (this.kind) {
            case 27: {
                ProviderHolder holder = (ProviderHolder) this.target;
                // Stores whatever the source currently holds into the holder's shared reference,
                // replacing the previous value.
                holder.current.set((ProviderResult) valueSource.get());
                return;
            }
            default: {
                ProviderHolder holder = (ProviderHolder) this.target;
                holder.current.set((ProviderState) valueSource.get());
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // Kinds 16 to 18 ignore the task outcome and only release, complete or cancel their
            // target once the task finishes.
            case 16:
                ServiceIntents.release((Intent) this.target);
                return;
            case 17:
                ((TaskSource) this.target).completion.trySetResult(null);
                return;
            case 18:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default: {
                boolean successful = task.isSuccessful();
                PermissionCallback callback = (PermissionCallback) this.target;
                // A failed task and a null result both report error code 3; otherwise the reported
                // value is true when GPS or network location is usable, and a null flags object
                // counts as neither.
                if (!successful) {
                    callback.reporter.error(null, ErrorMessages.code(3), ErrorMessages.description(3));
                } else {
                    SettingsResult result = (SettingsResult) task.getResult();
                    if (result != null) {
                        PermissionFlags flags = result.response.states;
                        boolean gpsUsable = flags != null && flags.gpsUsable;
                        boolean networkUsable = flags != null && flags.networkUsable;
                        callback.reporter.success(gpsUsable || networkUsable);
                    } else {
                        callback.reporter.error(null, ErrorMessages.code(3), ErrorMessages.description(3));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 9: {
                RetryScheduler scheduler = (RetryScheduler) this.target;
                // The running schedule is cancelled first so that only the newly scheduled retry
                // remains.
                scheduler.cancel();
                // Exponential backoff: 30 seconds first, doubling up to 960 seconds
                scheduler.delaySeconds = scheduler.delaySeconds == -1L ? 30L : scheduler.delaySeconds * 2L < 960L ? scheduler.delaySeconds * 2L : 960L;
                scheduler.future = scheduler.executor.schedule(new RetryRunnable(scheduler, 4), scheduler.delaySeconds, TimeUnit.SECONDS);
                return;
            }
            default:
                Log.e("Geolocator", "Error trying to get last the last known GPS location");
                ((LocationResultCallback) this.target).onError(2);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                ((PendingResult) this.target).invoke(result);
                return;
            }
            case 1: {
                ((PendingResult) this.target).invoke(result);
                return;
            }
            case 2: {
                ((PendingResult) this.target).invoke(result);
                return;
            }
            case 3: {
                ((PendingResult) this.target).invoke(result);
                return;
            }
            case 24: {
                SettingsResult settingsResult = (SettingsResult) result;
                ResultHolder holder = (ResultHolder) this.target;
                // Delivers the holder's stored pending result; the settings result passed in is
                // not used.
                holder.deliver(holder.pendingResult);
                return;
            }
            default:
                ((LocationResultCallback) this.target).onLocation((Location) result);
                return;
        }
    }

    @Override
    public Task then(Object result) {
        switch (this.kind) {
            case 7: {
                String str = (String) result;
                TokenFetcher fetcher = (TokenFetcher) this.target;
                // Chains a token fetch onto the previous result, running the callable on the
                // fetcher's own executor and returning its task.
                return Tasks.call(fetcher.executor, new FetchTask(0, fetcher, new TokenCallable(str, 1)));
            }
            default: {
                TokenManager manager = (TokenManager) this.target;
                TokenInfo token = (TokenInfo) result;
                // Listeners are notified on the listener executor before the token is cached.
                manager.listenerExecutor.execute(new TaskRunnable(11, manager, token));
                manager.cachedToken = token;
                TokenScheduler scheduler = manager.scheduler;
                TokenInfo info;
                if (token instanceof TokenInfo) {
                    info = token;
                } else {
                    info = TokenInfo.parse(token.token);
                }
                // Refresh after half the token's lifetime plus five minutes, but no later than one minute before expiry
                scheduler.nextRefreshMillis = info.receivedAtMillis + (long) (info.expiresInMillis * 0.5) + 300000L;
                long nextRefresh = scheduler.nextRefreshMillis;
                long receivedAt = info.receivedAtMillis;
                long expiresIn = info.expiresInMillis;
                if (nextRefresh > receivedAt + expiresIn) {
                    scheduler.nextRefreshMillis = receivedAt + expiresIn - 60000L;
                }
                if (scheduler.isEnabled()) {
                    RetryScheduler retryScheduler = scheduler.retryScheduler;
                    long refreshAt = scheduler.nextRefreshMillis;
                    // The delay is relative to now, so a refresh time already in the past gives a
                    // negative delay.
                    retryScheduler.scheduleRefresh(refreshAt - System.currentTimeMillis());
                }
                for (TopicSubscriber topicSubscriber : manager.tokenListeners) {
                    // A fresh map per subscriber, each holding the token text under the key
                    // "token".
                    HashMap map = new HashMap<>();
                    map.put("token", token.token);
                    topicSubscriber.events.success(map);
                }
                TokenUpdate update = TokenUpdate.from(token);
                for (TokenObserver observer : manager.observers) {
                    observer.onTokenChanged(update);
                }
                // Returns an already completed task, so a further continuation gets the same
                // token.
                return Tasks.forResult(token);
            }
        }
    }

    @Override
    public Object attachCompleter(CompleterHandle completerHandle) {
        switch (this.kind) {
            case 4: {
                CameraLifecycle lifecycle = (CameraLifecycle) this.target;
                RepositoryState repository = lifecycle.repository;
                ListenableResult future;
                // The whole shutdown runs under the repository lock, so cameras cannot be added or
                // removed while the map is read, released and cleared.
                synchronized (repository.lock) {
                    if (repository.cameras.isEmpty()) {
                        // With no cameras, an existing deinit future is still awaited; otherwise
                        // shutdown completes at once.
                        future = (CameraFuture) repository.deinitFuture;
                        if (future == null) {
                            future = Futures.completed;
                        }
                    } else {
                        future = (CameraFuture) repository.deinitFuture;
                        if (future == null) {
                            // Builds the deinit future through a kind 12 callback, which stores
                            // the completer on the repository so camera release listeners can
                            // later complete it.
                            future = FutureBuilder.getFuture(new DispatchingCallback(repository, 12));
                            repository.deinitFuture = future;
                        }
                        // Cameras move into the releasing set before release starts, so each
                        // release listener can find and remove its camera.
                        repository.releasing.addAll(repository.cameras.values());
                        for (ManagedCamera managedCamera : repository.cameras.values()) {
                            managedCamera.release().addListener(new TaskRunnable(21, repository, managedCamera), ExecutorProvider.directExecutor());
                        }
                        // Cleared only after every release has been started, so later shutdowns
                        // see an empty map and reuse the stored deinit future.
                        repository.cameras.clear();
                    }
                }
                // The caller's completer is handed on only after the deinit future finishes, on
                // the lifecycle's executor.
                future.addListener(new TaskRunnable(5, lifecycle, completerHandle), lifecycle.executor);
                // The returned string is a label for the future being completed.
                return "CameraX shutdownInternal";
            }
            case 12: {
                RepositoryState repository = (RepositoryState) this.target;
                synchronized (repository.lock) {
                    // Saves the completer under the lock; camera release listeners complete it
                    // once releasing is done.
                    repository.deinitCompleter = completerHandle;
                }
                return "CameraRepository-deinit";
            }
            default: {
                FetchOperation operation = (FetchOperation) this.target;
                ExecutorProvider.ioExecutor().execute(new TaskRunnable(25, operation, completerHandle));
                // The label includes the uptime in milliseconds, so labels from repeated fetches
                // of the same operation differ.
                return operation + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        // An IOException failure of the task is thrown again as it is; other failures are wrapped.
        Bundle result = (Bundle) task.getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Checks registration_id first, then unregistered, and only when both are absent reads the
        // error field.
        String string = result.getString("registration_id");
        if (string == null) {
            string = result.getString("unregistered");
            if (string == null) {
                String error = result.getString("error");
                // The error value "RST" is mapped to INSTANCE_ID_RESET; any other non-null error
                // becomes the exception message as it is.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A bundle with none of the expected keys is logged with a stack trace and treated
                // as the service being unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }
}
