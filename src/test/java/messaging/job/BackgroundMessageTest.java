/*
 * Robolectric tests for the background messaging service's job handling and its helper classes,
 * plus measurement work on a scheduler thread. params hands out items from work through
 * dequeueWork and records completed items in done, so tests see exactly what the job dequeued and
 * finished. Because parts of the service run on other threads, idleUntil and awaitPost poll with
 * short sleeps instead of expecting synchronous effects. The service field is set per test.
 */
package messaging.job;

import static io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.*;
import android.content.*;
import android.os.*;
import concurrent.*;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMessageTest {
    Context app = RuntimeEnvironment.getApplication();
    Intent a = new Intent(), b = new Intent();
    Queue<JobWorkItem> work = new ConcurrentLinkedQueue<>(List.of(new JobWorkItem(a), new JobWorkItem(b)));
    List<Object> done = new CopyOnWriteArrayList<>();
    /**
     * The overrides route the job's work queue through work and record each completion in done.
     */
    JobParameters params = new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null) {
        public JobWorkItem dequeueWork() { return work.poll(); }
        public void completeWork(JobWorkItem item) { done.add(item); }
    };
    FlutterFirebaseMessagingBackgroundService s;

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each time.
     * It then asserts the condition, so a timeout fails the test.
     */
    static void idleUntil(Callable<Boolean> until) throws Exception {
        for (int i = 0; i < 500 && !until.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(until.call());
    }

    /**
     * Waits without running anything until another thread posts to the main looper, for at most
     * 500 × 10 ms. It returns quietly if nothing arrives.
     */
    static void awaitPost() throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
    }

    void storeHandle() {
        app.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).edit().putLong("callback_handle", 7).commit();
    }

    @Test public void jobStoppedWhileWorkingResumesWithTheRest() throws Exception {
        storeHandle();
        s = Robolectric.buildService(FlutterFirebaseMessagingBackgroundService.class).create().get();
        // create starts the background runner because the handle was stored first. The job starts
        // only after the runner reports running.
        idleUntil(() -> backgroundRunner.isRunning.get());
        assertTrue(s.jobEngine.onStartJob(params));
        // Stopping right after the first item was posted clears the work loop. No item is
        // completed, and only one message has reached the runner.
        awaitPost();
        assertTrue(s.jobEngine.onStopJob(params));
        ShadowLooper.idleMainLooper();
        awaitPost();
        assertTrue(s.workLoop == null && done.isEmpty() && backgroundRunner.dart.received.size() == 1);
        // a was already dequeued, so the restarted job takes b. received ends with a then b, and
        // only one completion is recorded.
        s.jobEngine.onStartJob(params);
        idleUntil(() -> done.size() == 1);
        assertEquals(List.of(a, b), backgroundRunner.dart.received);
        // onBind returns the job engine's binder.
        assertSame(s.jobEngine.getBinder(), s.onBind(a));
    }

    @Test public void startedMessageDropsWithoutHandleOrWaitsForTheRunner() throws Exception {
        var controller = Robolectric.buildService(FlutterFirebaseMessagingBackgroundService.class, a);
        // Without a stored handle, the intent is dropped: the work loop ends and nothing is
        // queued.
        s = controller.create().startCommand(0, 1).get();
        idleUntil(() -> s.workLoop == null);
        storeHandle();
        // With the handle stored but no runner started, b waits in queuedIntents and the service
        // stops itself with start id 2.
        controller.withIntent(b).startCommand(0, 2);
        idleUntil(() -> s.workLoop == null);
        assertEquals(List.of(b), queuedIntents);
        assertEquals(2, shadowOf(s).getStopSelfId());
        // Starting the runner with the queued intents delivers them and empties the queue.
        backgroundRunner.start(s, queuedIntents);
        idleUntil(queuedIntents::isEmpty);
        assertEquals(List.of(b), backgroundRunner.dart.received);
    }

    @Test public void enqueuerKeepsOneJobId() {
        var component = new ComponentName(app, FlutterFirebaseMessagingBackgroundService.class);
        // The enqueuer schedules a job for the component under id 7. Asking for a different id
        // afterwards throws with a message naming both ids.
        var enqueuer = new JobSchedulerEnqueuer(app, component, 7);
        enqueuer.enqueueWork(a);
        assertEquals(component, app.getSystemService(JobScheduler.class).getPendingJob(7).getService());
        enqueuer.ensureJobId(7);
        assertEquals("Given job ID 8 is different than previous 7",
                assertThrows(IllegalArgumentException.class, () -> enqueuer.ensureJobId(8)).getMessage());
    }

    @Test public void cancelRemovesCallbacksOnce() {
        var handler = new Handler(Looper.getMainLooper());
        // The action fails the test if it ever runs, so cancellation must remove the post before
        // the looper idles.
        var runnable = new CancellableRunnable(() -> fail());
        handler.post(runnable);
        var holder = new ValueHolder(handler, null, runnable);
        // Kind 2 removes the runnable's callbacks from the handler, and running the task a second
        // time must not throw.
        new MessagingTask(holder, 2).run();
        new MessagingTask(holder, 2).run();
        assertFalse(handler.hasCallbacks(runnable));
    }

    @Test public void drainGoesPastExceptionsAndResetsOnError() {
        List<Runnable> pool = new ArrayList<>();
        var executor = new SequentialExecutor(pool::add);
        // The first task interrupts the worker and throws. The drain still reaches the next task,
        // which sees no interrupt, and the interrupt is set on the thread again after the drain.
        executor.execute(() -> {
            Thread.currentThread().interrupt();
            throw new RuntimeException();
        });
        executor.execute(() -> done.add(Thread.interrupted()));
        pool.get(0).run();
        assertTrue(Thread.interrupted());
        assertEquals(List.of(false), done);
        executor.execute(() -> {
            throw new Error();
        });
        // An Error escapes the drain and leaves workerState at 1.
        assertThrows(Error.class, pool.get(2)::run);
        assertEquals(1, executor.workerState);
    }

    @Test public void measurementRunsOnTheWorker() throws Exception {
        var runtime = new MeasurementRuntime(app);
        var client = runtime.client;
        // Kind 28 throws IllegalStateException before the runtime is started and succeeds after.
        var reconnect = new MessagingTask(new ServiceCallback(new ServiceConnectionHandler(client)), 28);
        assertThrows(IllegalStateException.class, reconnect::run);
        runtime.start();
        reconnect.run();
        runtime.config.values.put("batch_upload", 1L);
        var tracker = new LifecycleTracker(runtime);
        // The latch is posted after the event on the same scheduler and serves as a marker that
        // the event has been processed.
        runtime.scheduler.post(new MessagingTask(new BackgroundEvent(new EventSource(tracker), 5, 9L), 99));
        var latch = new CountDownLatch(1);
        runtime.scheduler.post(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertTrue(tracker.inBackground && app.getSharedPreferences("measurement", 0).getBoolean("background", false));
        // The event's value 5 ends up as engaged milliseconds. The client records one backgrounded
        // call, and the upload scheduler's minimum latency is 5000.
        assertEquals(List.of(5L, 1, 5000L), List.of(tracker.engagementTracker.engagedMillis, client.backgrounded.size(),
                runtime.uploadScheduler.minLatencyMillis));
        // This MessagingTask disconnects the client.
        new MessagingTask(new ServiceConnectionHandler(client)).run();
        assertFalse(client.connected);
    }
}
