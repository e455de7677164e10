/*
 * Runs one of many unrelated actions chosen by taskId, with each branch casting target to the type
 * it expects, so a mismatched pair fails with ClassCastException only when run. The branches
 * include a JobIntentService work loop that feeds messages to a Flutter background handler,
 * draining of a sequential executor, socket sink shutdown and backoff growth. Others cover RPC
 * channel and subchannel callbacks, realtime connection upkeep and measurement backgrounding. Some
 * branches create further instances: the work loop posts task 0 to end itself, and the two typed
 * constructors fix ids 26 and 27.
 */
package messaging.job;

import tasks.TaskRunnable;

import rpcapi.CallStatus;
import rpcapi.ChannelHandle;

import logutil.LogHelper;

import rpc.CallbackTask;
import rpc.ChannelTask;
import rpc.ConnectionTask;
import rpc.DeadlineTimer;
import rpc.ManagedSubchannel;
import rpc.ManagedTransport;
import rpc.ReadyTask;
import rpc.Reconnector;
import rpc.RetriableCall;
import rpc.RpcChannel;
import rpc.ShutdownTask;
import rpc.SubchannelShutdown;
import rpc.Substream;
import rpc.SubstreamTask;

import sync.SyncState;

import measurement.AppInfo;
import measurement.DeferredCall;
import measurement.EngagementTracker;
import measurement.Flags;
import measurement.LifecycleTracker;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementServiceClient;
import measurement.MeasurementUtils;
import measurement.PreferenceStore;
import measurement.ServiceCallTask;
import measurement.ServiceCallback;
import measurement.ServiceConnectTask;
import measurement.ServiceConnectionHandler;
import measurement.ServiceConnector;
import measurement.WorkerScheduler;

import diag.LogWrapper;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import futures.ListenableResult;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@code taskId}.
 */
public final class MessagingTask implements Runnable {
    /**
     * Object the chosen branch acts on. Its required runtime type is set by taskId alone, and case
     * 0 expects another MessagingTask whose own target is a ValueHolder.
     */
    public final Object target;
    /**
     * Branch selector read by run. Ids 0 to 28 have their own cases, and every other value takes
     * the default branch, which expects a measurement.BackgroundEvent target.
     */
    public final int taskId;

    public MessagingTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Case 24 submits the transport's reader task to its executor first. Then, holding the
     * transport lock, it raises maxConcurrentStreams to Integer.MAX_VALUE before starting pending
     * streams, so they start with the limit already lifted.
     */
    private final void startTransport() {
        transport.SocketTransport socketTransport = (transport.SocketTransport) this.target;
        socketTransport.executor.execute(socketTransport.readerTask);
        synchronized (socketTransport.lock) {
            socketTransport.maxConcurrentStreams = Integer.MAX_VALUE;
            socketTransport.startPendingStreams();
        }
    }

    /**
     * Claims and drains a SequentialExecutor on the calling thread. The first pass under the queue
     * lock claims the worker by setting workerState to 4 and counting the run, or returns at once
     * if the state is already 4. Each runnable is polled under the lock but run outside it, so
     * running tasks can enqueue more work. An empty poll sets state 1 and returns while still
     * holding the lock.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((concurrent.SequentialExecutor) this.target).queue) {
                    if (!started) {
                        concurrent.SequentialExecutor executor = (concurrent.SequentialExecutor) this.target;
                        // Another worker is already draining the queue.
                        if (executor.workerState == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = 4;
                        started = true;
                    }
                    runnable = (Runnable) ((concurrent.SequentialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((concurrent.SequentialExecutor) this.target).workerState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each runnable so an interrupt does
                // not carry into the next one, while the OR keeps a record of any interrupt for
                // the finally block.
                interrupted |= Thread.interrupted();
                try {
                    // A RuntimeException from one runnable is logged and the loop moves on. An
                    // Error is not caught here and leaves through case 3.
                    runnable.run();
                } catch (RuntimeException e) {
                    LogHelper.logException("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Restores the interrupt status taken by Thread.interrupted(), so the caller still
            // observes it after the drain.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 22: {
                // Case 22 shuts down a socket sink by handling the buffered bytes, the sink and
                // the socket in that order. Each null field is skipped, and every IOException goes
                // to the transport's onException.
                transport.SocketSink socketSink = (transport.SocketSink) this.target;
                try {
                    bytes.DataSink sink = socketSink.sink;
                    if (sink != null) {
                        buffers.DataBuffer buffer = socketSink.buffer;
                        long size = buffer.size;
                        // An empty buffer is not written. Writing, closing the sink and closing
                        // the socket each report their own IOException, and a failure in one step
                        // does not skip the next.
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    socketSink.transport.onException(e);
                }
                transport.SocketTransport socketTransport = socketSink.transport;
                try {
                    bytes.DataSink sink = socketSink.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    socketTransport.onException(e);
                }
                try {
                    Socket socket = socketSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    socketTransport.onException(e);
                }
                return;
            }
            case 23: {
                // Case 23 doubles a backoff counter by compare-and-set against the value seen when
                // the update was made. With current 100, the counter becomes 200 only if it still
                // holds 100; if another thread changed it first, nothing is set or logged. If 2 *
                // current overflows to a negative number, Math.max keeps current, so a successful
                // set leaves the value as it was.
                backoff.BackoffUpdate update = (backoff.BackoffUpdate) this.target;
                long current = update.currentValue;
                long max = Math.max(2L * current, current);
                rpc.BackoffCounter counter = (rpc.BackoffCounter) update.backoff;
                if (counter.value.compareAndSet(current, max)) {
                    Logger logger = rpc.BackoffCounter.logger;
                    logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{counter.name, Long.valueOf(max)});
                }
                return;
            }
            case 24:
                startTransport();
                return;
            case 25: {
                // Case 25 is the idle-timeout check. It clears the stored timeout first, then
                // interrupts an idle connection whose last activity is more than 60000 ms old with
                // reason connection_idle; any other state leads to tryConnect. Example: last
                // activity at 10000 and now 75000 gives 75000 > 70000, so it interrupts.
                connection.RealtimeConnection realtimeConnection = (connection.RealtimeConnection) this.target;
                realtimeConnection.idleTimeout = null;
                long currentTimeMillis = System.currentTimeMillis();
                if (realtimeConnection.isIdle() && currentTimeMillis > realtimeConnection.lastActivityMillis + 60000L) {
                    realtimeConnection.interrupt("connection_idle");
                    return;
                } else {
                    realtimeConnection.tryConnect();
                    return;
                }
            }
            case 26: {
                // Case 26, also set by the DeferredCall constructor below, runs the deferred
                // target.
                DeferredCall deferredCall = (DeferredCall) this.target;
                deferredCall.target.runDeferred();
                return;
            }
            case 27: {
                MeasurementServiceClient client = ((ServiceConnectionHandler) this.target).client;
                // The ComponentName is built from the runtime's context and the fixed measurement
                // service class name.
                client.onServiceDisconnected(new ComponentName(client.runtime.context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 28: {
                // Case 28 reaches the client through the callback's handler. It posts a connect
                // task to the runtime's scheduler after MeasurementRuntime.checkActive on that
                // scheduler.
                MeasurementServiceClient client = ((ServiceConnectionHandler) ((ServiceCallback) this.target).handler).client;
                WorkerScheduler scheduler = client.runtime.scheduler;
                MeasurementRuntime.checkActive(scheduler);
                scheduler.post(new ServiceConnectTask(client, 0));
                return;
            }
            // Case 0 ends the work loop. Its target is the case 1 task, whose own target holds the
            // service in its fourth field.
            case 0:
                ((io.flutter.plugins.firebase.messaging.JobIntentService) ((ValueHolder) ((MessagingTask) this.target).target).fourth).onWorkLoopEnded();
                return;
            case 1: {
                // Case 1 is the JobIntentService work loop. Each pass takes one work item, first
                // from the job engine's parameters and then from the compat queue, hands its
                // intent to the Dart background handler or queues it, and completes it. When both
                // sources are empty, it posts task 0 on the Handler in the holder's third field
                // and returns.
                ValueHolder holder = (ValueHolder) this.target;
                while (true) {
                    io.flutter.plugins.firebase.messaging.JobIntentService service = (io.flutter.plugins.firebase.messaging.JobIntentService) holder.fourth;
                    JobEngine engine = service.jobEngine;
                    GenericWorkItem workItem = null;
                    if (engine != null) {
                        JobWorkItem jobWorkItem = null;
                        // Dequeuing under the engine lock keeps this from racing onStopJob, which
                        // clears params under the same lock. Null params or a SecurityException
                        // both mean no work from the engine on this pass.
                        synchronized (engine.lock) {
                            JobParameters jobParameters = engine.params;
                            if (jobParameters != null) {
                                try {
                                    jobWorkItem = jobParameters.dequeueWork();
                                } catch (SecurityException e) {
                                    Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e);
                                }
                            }
                        }
                        if (jobWorkItem != null) {
                            // The intent's extras are given the service's class loader before the
                            // intent is used.
                            jobWorkItem.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                            workItem = new WrappedWorkItem(engine, jobWorkItem);
                        }
                    }
                    // Fall back to the compat queue when the job engine has no work.
                    if (workItem == null) {
                        synchronized (service.compatQueue) {
                            if (service.compatQueue.size() > 0) {
                                workItem = service.compatQueue.remove(0);
                            }
                        }
                    }
                    if (workItem != null) {
                        Intent intent = workItem.getIntent();
                        FlutterFirebaseMessagingBackgroundService flutterFirebaseMessagingBackgroundService = (FlutterFirebaseMessagingBackgroundService) holder.fourth;
                        FlutterFirebaseMessagingBackgroundService.backgroundRunner.getClass();
                        // A callback_handle of 0, the default when none is stored, means no
                        // background handler is registered, and the intent is only logged as
                        // unhandled.
                        if (appcontext.ContextHolder.applicationContext.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).getLong("callback_handle", 0L) != 0L) {
                            List list = FlutterFirebaseMessagingBackgroundService.queuedIntents;
                            boolean queued = false;
                            // The running check and the add share the list lock, so each intent is
                            // either queued until the runner starts or dispatched now, not both.
                            synchronized (list) {
                                if (!FlutterFirebaseMessagingBackgroundService.backgroundRunner.isRunning.get()) {
                                    Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                                    list.add(intent);
                                    queued = true;
                                }
                            }
                            if (!queued) {
                                // Dispatch is posted to the service's main looper, and this worker
                                // thread blocks until the latch reaches zero, so it takes no
                                // further item meanwhile. An interrupt ends the wait early and is
                                // only logged.
                                CountDownLatch countDownLatch = new CountDownLatch(1);
                                new Handler(flutterFirebaseMessagingBackgroundService.getMainLooper()).post(new TaskRunnable(3, intent, countDownLatch));
                                try {
                                    countDownLatch.await();
                                } catch (InterruptedException e) {
                                    Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e);
                                }
                            }
                        } else {
                            Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                        }
                        // The item is completed on every path: dispatched, queued or unhandled.
                        workItem.complete();
                    } else {
                        ((Handler) holder.third).post(new MessagingTask(this, 0));
                        // The loop ends only here, after posting task 0, whose target is this
                        // task.
                        return;
                    }
                }
            }
            case 2: {
                // Case 2 cancels a posted runnable. getAndSet(null) clears its delegate, and only
                // a caller that still found a delegate removes it from the Handler in the holder's
                // second field, so repeat cancels do nothing.
                ValueHolder holder = (ValueHolder) this.target;
                if (((concurrent.CancellableRunnable) holder.fourth).delegateRef.getAndSet(null) != null) {
                    ((Handler) holder.second).removeCallbacks((concurrent.CancellableRunnable) holder.fourth);
                    return;
                }
                return;
            }
            // Case 3 drains the executor. If an Error escapes, workerState is reset to 1 under the
            // queue lock before rethrowing; otherwise it would stay 4 and every later drain would
            // return at once.
            case 3:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((concurrent.SequentialExecutor) this.target).queue) {
                        ((concurrent.SequentialExecutor) this.target).workerState = 1;
                    }
                    throw e;
                }
            case 4: {
                // Case 4 notifies each auth state listener in turn. Iterating the copy-on-write
                // list uses a snapshot, so listeners added or removed during the loop cause no
                // ConcurrentModificationException.
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.target;
                for (authlistener.AuthListener listener : (CopyOnWriteArrayList<authlistener.AuthListener>) firebaseAuth.authStateListeners) {
                    listener.onAuthChanged(firebaseAuth);
                }
                return;
            }
            // Case 5 cancels the result, allowing interruption of a running task.
            case 5:
                ((ListenableResult) this.target).cancel(true);
                return;
            case 6: {
                // Case 6 drops both references held by the pair.
                refs.ReferencePair pair = (refs.ReferencePair) this.target;
                pair.second = null;
                pair.first = null;
                return;
            }
            case 7: {
                CallbackTask callbackTask = (CallbackTask) this.target;
                callbackTask.callback.invoke();
                return;
            }
            case 8: {
                ReadyTask readyTask = (ReadyTask) this.target;
                rpc.StreamListener streamListener = (rpc.StreamListener) readyTask.listener;
                streamListener.onReady();
                return;
            }
            case 9: {
                // Case 9 reads the retired transport before clearing it and the pending shutdown.
                // It then shuts that transport down with an UNAVAILABLE status describing the
                // address change.
                ManagedSubchannel subchannel = ((rpc.SubchannelTask) this.target).subchannel;
                ManagedTransport retiredTransport = subchannel.retiredTransport;
                subchannel.pendingShutdown = null;
                subchannel.retiredTransport = null;
                retiredTransport.shutdown(CallStatus.unavailable.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 10: {
                channelref.ChannelRef channelRef = (channelref.ChannelRef) this.target;
                channelRef.channel.onIdleTimeout();
                return;
            }
            case 11: {
                RpcChannel rpcChannel = ((ChannelTask) this.target).channel;
                // Case 11 drains the channel's synchronization context first, so queued work runs
                // before shutdownNow is called on the delegate when a shutdown was requested.
                rpcChannel.syncContext.drain();
                if (rpcChannel.shutdownRequested) {
                    rpcChannel.delegate.shutdownNow();
                    return;
                }
                return;
            }
            case 12: {
                ManagedSubchannel subchannel = ((SubchannelShutdown) this.target).subchannel;
                CallStatus status = RpcChannel.shutdownStatus;
                // Case 12 hands the shutdown to the subchannel's own executor, with the channel's
                // shutdown status.
                subchannel.executor.execute(new ShutdownTask(subchannel, status, 0));
                return;
            }
            case 13: {
                Reconnector reconnector = (Reconnector) this.target;
                // Case 13 clears the pending task, then reconnects only when the policy allows
                // another retry.
                reconnector.pendingTask = null;
                if (reconnector.policy.shouldRetry()) {
                    reconnector.reconnect();
                    return;
                }
                return;
            }
            case 14: {
                ConnectionTask connectionTask = (ConnectionTask) this.target;
                ((ChannelHandle) connectionTask.target).requestConnection();
                return;
            }
            case 15: {
                RetriableCall retriableCall = (RetriableCall) this.target;
                // Case 15 reports ready only for a call that has not been cancelled.
                if (!retriableCall.cancelled) {
                    retriableCall.listener.onReady();
                    return;
                }
                return;
            }
            case 16: {
                SubstreamTask substreamTask = (SubstreamTask) this.target;
                // Case 16 drains the substream into the call that owns the task.
                RetriableCall retriableCall = (RetriableCall) substreamTask.owner.call;
                Substream substream = substreamTask.substream;
                retriableCall.drain(substream);
                return;
            }
            case 17: {
                DeadlineTimer deadlineTimer = (DeadlineTimer) this.target;
                deadlineTimer.expire();
                return;
            }
            case 18: {
                fragments.DismissibleDialog dismissible = (fragments.DismissibleDialog) this.target;
                dismissible.dismissListener.onDismiss(dismissible.dialog);
                return;
            }
            case 19: {
                fragments.FragmentNode fragmentNode = (fragments.FragmentNode) this.target;
                if (fragmentNode.animationInfo != null) {
                    fragmentNode.getAnimationInfo().getClass();
                    return;
                }
                return;
            }
            case 20: {
                fragments.FragmentController fragmentController = (fragments.FragmentController) this.target;
                fragmentController.executePendingTransactions(true);
                return;
            }
            case 21: {
                // Case 21 purges pending writes. The purge runs in a persistence transaction and
                // its events are posted, then transactions are aborted from the empty path with
                // code -25. Every outstanding put and queued operation is failed with
                // write_canceled before reconnecting.
                dbtasks.PurgeTask purgeTask = (dbtasks.PurgeTask) this.target;
                sync.Repository repository = purgeTask.repo;
                LogWrapper logWrapper = repository.logger;
                if (logWrapper.isDebugEnabled()) {
                    logWrapper.debug("Purging writes", null);
                }
                SyncState syncState = repository.syncState;
                concurrent.TaskCallable purgeCallable = new concurrent.TaskCallable(syncState, 1);
                repository.postEvents((List) syncState.persistence.runInTransaction(purgeCallable));
                repository.abortTransactions(sync.NodePath.empty, -25);
                connection.RealtimeConnection realtimeConnection = repository.connection;
                HashMap outstandingPuts = realtimeConnection.outstandingPuts;
                for (connection.OutstandingPut put : (Collection<connection.OutstandingPut>) outstandingPuts.values()) {
                    connection.RequestCallback callback = put.callback;
                    if (callback != null) {
                        callback.onRequestResult("write_canceled", null);
                    }
                }
                ArrayList queuedOperations = realtimeConnection.queuedOperations;
                for (connection.QueuedOperation operation : (ArrayList<connection.QueuedOperation>) queuedOperations) {
                    operation.callback.onRequestResult("write_canceled", null);
                }
                // Both collections are cleared only after all callbacks have been invoked, and a
                // put without a callback is cleared without notice.
                outstandingPuts.clear();
                queuedOperations.clear();
                // connectionRequested is cleared when the connection should no longer be
                // connected, before tryConnect is called.
                if (!realtimeConnection.shouldBeConnected()) {
                    realtimeConnection.connectionRequested = false;
                }
                realtimeConnection.tryConnect();
                return;
            }
            default: {
                // The default case records the app moving to the background. It sets the stored
                // background flag and the tracker's inBackground, and records engagement and
                // cancels its timer unless the config is passive. It then logs the timestamp,
                // sends app info to the measurement service unless the remote service is outdated,
                // and schedules a batch upload when that flag is on.
                measurement.BackgroundEvent event = (measurement.BackgroundEvent) this.target;
                LifecycleTracker tracker = event.source.tracker;
                tracker.checkOnWorker();
                MeasurementRuntime runtime = tracker.runtime;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkActive(logger);
                logger.info.log("Application going to the background");
                PreferenceStore preferences = runtime.preferences;
                MeasurementRuntime.checkReady(preferences);
                preferences.backgroundFlag.set(true);
                tracker.checkOnWorker();
                tracker.inBackground = true;
                measurement.MeasurementConfig config = runtime.config;
                if (!config.isPassive()) {
                    // The event's elapsedMillis is recorded with both flags false.
                    long elapsed = event.elapsedMillis;
                    EngagementTracker engagementTracker = tracker.engagementTracker;
                    engagementTracker.record(elapsed, false, false);
                    engagementTracker.timer.cancel();
                }
                MeasurementLogger backgroundLogger = runtime.logger;
                MeasurementRuntime.checkActive(backgroundLogger);
                Long timestamp = event.timestampMillis;
                backgroundLogger.verbose.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                ServiceConnector connector = runtime.serviceConnector;
                MeasurementRuntime.checkStarted(connector);
                connector.checkOnWorker();
                connector.checkInitialized();
                MeasurementRuntime connectorRuntime = connector.runtime;
                MeasurementServiceClient client = connectorRuntime.serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                // A remote service older than version 242600 is not sent the call.
                boolean outdatedService = false;
                // Only a remote service is version-checked; a local one always gets the call.
                if (client.usesRemoteService()) {
                    MeasurementUtils clientUtils = client.runtime.utils;
                    MeasurementRuntime.checkReady(clientUtils);
                    outdatedService = clientUtils.getServiceVersion() < 242600;
                }
                if (!outdatedService) {
                    MeasurementServiceClient serviceClient = connectorRuntime.serviceClient();
                    serviceClient.checkOnWorker();
                    serviceClient.checkInitialized();
                    AppInfo appInfo = serviceClient.createAppInfo(true);
                    serviceClient.runOnService(new ServiceCallTask(serviceClient, appInfo, 2));
                }
                if (config.isEnabled(null, Flags.batchUpload)) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.checkReady(utils);
                    Context context = runtime.context;
                    long latency;
                    // Latency is 1000 ms when the package and app id pass the upload target check;
                    // otherwise it is the package's uploadMinLatency value.
                    if (utils.matchesUploadTarget(context.getPackageName(), config.appId)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(context.getPackageName(), Flags.uploadMinLatency);
                    }
                    MeasurementRuntime.checkActive(backgroundLogger);
                    backgroundLogger.debug.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementRuntime.checkPresent(runtime.uploadScheduler);
                    runtime.uploadScheduler.scheduleUpload(latency);
                }
                return;
            }
        }
    }

    /**
     * Fixes id 26 and requires a non-null DeferredCall, throwing NullPointerException otherwise.
     */
    public MessagingTask(DeferredCall deferredCall, boolean flag) {
        this.taskId = 26;
        Objects.requireNonNull(deferredCall);
        this.target = deferredCall;
    }

    /**
     * Fixes id 27 and requires a non-null ServiceConnectionHandler for the disconnect branch.
     */
    public MessagingTask(ServiceConnectionHandler handler) {
        this.taskId = 27;
        Objects.requireNonNull(handler);
        this.target = handler;
    }
}
