/*
 * Robolectric tests for DispatchingCallback, a class that takes a target and an integer kind and
 * implements many callback interfaces. Each test wraps a target with cb, calls one callback
 * method, and checks what reached out or how the target changed. Rec implements several listener
 * interfaces and records whatever each receives into out, in order. queue collects posted
 * runnables so the shutdown test can release cameras one at a time. timer supplies real scheduled
 * futures for the retry and cancellation checks.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.*;
import android.widget.*;
import camera.*;
import capture.*;
import com.google.android.gms.tasks.Tasks;
import futures.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import permissions.*;
import services.*;
import snapshot.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    List<Object> out = new ArrayList<>();
    List<Runnable> queue = new ArrayList<>();
    ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1);
    Rec rec = new Rec();

    class Rec implements errors.ErrorReporter, SnapshotCallback,
            location.LocationResultCallback, listeners.ProviderResult, lookup.LookupValue {
        public void success(Object r) { out.add(r); }
        public void error(Object d, String c, String m) { out.add(c); }
        public void error(SnapshotException e) { out.add(e.getMessage()); }
        public void success(byte[] b) { out.add(new String(b, 1, 3)); }
        public void onLocation(Location l) { out.add(l); }
        public void onError(int e) { out.add(e); }
    }

    static DispatchingCallback cb(Object t, int kind) { return new DispatchingCallback(t, kind); }

    @Test public void dc1And2Analyze() {
        // The consumer records an ErrorResult as its id and cause, and any other value unchanged.
        var d = new analysis.ImageAnalysisDelegate(v -> out.add(v instanceof ErrorResult e ? Arrays.asList(e.id, e.error.getCause()) : v));
        var c = new FrameCounter(cb(d, 0));
        var image = new ImageProxy() {};
        var closed = new IllegalStateException();
        // With no pending request, a null image produces no output at all.
        cb(d, 0).analyzeImage(() -> null);
        d.pendingRequest = new ConfigHolder(7);
        cb(c, 5).analyzeImage(() -> image);
        // Once request 7 is pending, a null image becomes an error with that id and no cause. A
        // thrown exception becomes an error whose cause is that exception.
        cb(d, 0).analyzeImage(() -> null);
        cb(d, 0).analyzeImage(() -> { throw closed; });
        // The counter must be back at 0 after its image was delivered.
        out.add(c.pendingCount);
        assertEquals(Arrays.asList(image, Arrays.asList(7, null), Arrays.asList(7, closed), 0), out);
    }

    @Test public void dc3GivesPng() {
        var b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        cb(rec, 0).onSnapshotTaken(b);
        cb(rec, 0).onSnapshotTaken(null);
        // Rec.success records three bytes from offset 1 of the encoded image, which the
        // expectation checks as a format marker. A null bitmap reports the error message instead,
        // and the bitmap ends up recycled.
        out.add(b.isRecycled());
        assertEquals(List.of("PNG", "Unable to take snapshot", true), out);
    }

    @Test public void dc4And5Lookup() {
        // getDelegate ignores its argument and returns the target. matches is true when the view
        // is an instance of any listed class.
        assertSame(rec, cb(rec, 0).getDelegate(null));
        assertTrue(cb(new Class[] {TextView.class, ImageView.class}, 0).matches(new ImageView(RuntimeEnvironment.getApplication())));
    }

    @Test public void dc6ClampsFrame() {
        var cb = cb(new media.StreamInfo(48000, 200000), 0);
        // 96,000 equals 2,000,000 × 48,000 / 1,000,000. The same scaling of 9,000,000 would give
        // 432,000, so the result is capped at 199,999, one below the stream's second value.
        assertEquals(List.of(96000L, 199999L), List.of(cb.getAdjustTime(2000000), cb.getAdjustTime(9000000)));
    }

    /**
     * Its constructor always throws, for checking how createInstance reports failures.
     */
    static class Boom { public Boom() { throw new IllegalStateException(); } }

    @Test public void dc7CreatesInstance() throws Exception {
        assertEquals(List.of(), cb(ArrayList.class.getConstructor(), 0).createInstance());
        var boom = cb(Boom.class.getConstructor(), 0);
        // The failure surfaces as a RuntimeException whose direct cause is the constructor's own
        // exception.
        assertTrue(assertThrows(RuntimeException.class, boom::createInstance).getCause() instanceof IllegalStateException);
    }

    @Test public void dc8StoresValue() {
        var holder = new registry.ProviderHolder();
        var state = new providers.ProviderState() {};
        // Kinds 27 and 0 both store the supplied value into the holder's current reference, the
        // second replacing the first.
        cb(holder, 27).onValueReady(() -> rec);
        out.add(holder.current.get());
        cb(holder, 0).onValueReady(() -> state);
        out.add(holder.current.get());
        assertEquals(List.of(rec, state), out);
    }

    @Test public void dc9And10Complete() {
        var intent = new android.content.Intent();
        // The lock is registered against this intent, so completing kind 16 for the intent
        // releases it.
        var lock = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class).newWakeLock(1, "");
        lock.acquire();
        messaging.ServiceIntents.wakeLocks.put(intent, lock);
        var source = new messaging.TaskSource();
        var future = timer.schedule(() -> {}, 1, TimeUnit.DAYS);
        // Kinds 16, 17 and 18 release the wake lock, finish the task source successfully, and
        // cancel the scheduled future.
        cb(intent, 16).onComplete(null);
        cb(source, 17).onComplete(null);
        cb(future, 18).onComplete(null);
        assertTrue(!lock.isHeld() && source.completion.getTask().isSuccessful() && future.isCancelled());
        var cb = cb(new tasks.PermissionCallback(rec), 0);
        // On success the callback reports a flag from the settings response. A null result and a
        // failed task both report the same error code.
        cb.onComplete(Tasks.forResult(new SettingsResult(new SettingsResponse(new PermissionFlags(false, true)))));
        cb.onComplete(Tasks.forResult(null));
        cb.onComplete(Tasks.call(Runnable::run, () -> { throw new Exception(); }));
        var code = ErrorMessages.code(3);
        assertEquals(List.of(true, code, code), out);
    }

    @Test public void dc11And12Fail() {
        var s = new RetryScheduler(timer, () -> out.add("retry"));
        // Each failure doubles the delay, from 30 seconds up to a 960-second ceiling, so the
        // seventh call stays at 960.
        for (int i = 0; i < 7; i++) {
            cb(s, 9).onFailure(null);
            out.add(Math.round(s.future.getDelay(TimeUnit.MILLISECONDS) / 1e3));
        }
        ((Runnable) s.future).run();
        // Kind 0 failure on Rec reports error code 2 through onError.
        cb(rec, 0).onFailure(null);
        assertEquals(List.of(30L, 60L, 120L, 240L, 480L, 960L, 960L, "retry", 2), out);
    }

    @Test public void dc13To15Succeed() {
        var holder = new settings.ResultHolder(out::add);
        holder.pendingResult = "p";
        // Kind 24 passes the holder's pending result to its consumer and ignores the success
        // argument.
        cb(holder, 24).onSuccess(null);
        var l = new Location("");
        cb(rec, 99).onSuccess(l);
        // Kinds 0 to 3 each forward the success value to the PendingResult, in call order.
        for (int k = 0; k < 4; k++) cb((PendingResult) out::add, k).onSuccess(k);
        assertEquals(List.of("p", l, 0, 1, 2, 3), out);
    }

    @Test public void dc16And17NewToken() {
        var s = new TokenScheduler(new RetryScheduler(timer, () -> {}), true);
        var m = new TokenManager(Runnable::run, s);
        m.listeners.add(out::add);
        m.tokenListeners.add(new streams.TopicSubscriber(rec));
        m.observers.add(u -> out.add(u.token));
        var now = System.currentTimeMillis() / 1000;
        // The second segment is base64url JSON with iat now and exp one hour later. The first
        // segment is an arbitrary header.
        var t = "h." + Base64.getUrlEncoder().encodeToString(("{\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}").getBytes());
        // Kind 7 turns the raw token into a TokenInfo. Kind 0 on the manager then caches it,
        // notifies every listener list, and returns it.
        var info = cb(new fetch.TokenFetcher(Runnable::run), 7).then(t).getResult();
        out.add(cb(m, 0).then(info).getResult());
        // 2,100,000 ms is 35 minutes after issue within the one-hour validity. The retry future
        // being not done shows no retry fired.
        Collections.addAll(out, m.cachedToken, s.nextRefreshMillis - now * 1000, s.retryScheduler.future.isDone());
        assertEquals(List.of(t, Map.of("token", t), t, info, info, 2100000L, false), out);
        cb(m, 0).then(new TokenInfo("u", 0, 400000));
        // Issue at 0 and expiry at 400,000 put the next refresh at 340,000, which is 60,000 before
        // expiry.
        assertEquals(340000, s.nextRefreshMillis);
    }

    @Test public void dc18And19Shutdown() {
        var r = new RepositoryState();
        r.cameras.put("a", new imaging.ManagedCamera(queue::add));
        r.cameras.put("b", new imaging.ManagedCamera(queue::add));
        var lc = new CameraLifecycle(r, Runnable::run);
        CameraFuture shutdown = new CameraFuture(), idle = new CameraFuture();
        // Kind 4 starts shutting down every managed camera. Each camera posts its release work to
        // queue, and the shutdown future completes only after both have run.
        cb(lc, 4).attachCompleter(new CompleterHandle(shutdown));
        queue.get(0).run();
        assertFalse(shutdown.done);
        queue.get(1).run();
        // After shutdown has finished, a second request completes immediately, and the stored
        // deinit future is cleared.
        cb(lc, 4).attachCompleter(new CompleterHandle(idle));
        assertTrue(shutdown.done && idle.done && r.deinitFuture == null);
    }

    static Object fetch(Callable<Object> fetch) throws Exception {
        var f = new CameraFuture();
        var done = new CompletableFuture<Object>();
        // The label combines the operation name with fetch. The fetch itself completes
        // asynchronously, so the result is awaited through a listener for up to five seconds.
        assertTrue(cb(new tasks.FetchOperation("op", fetch), 0).attachCompleter(new CompleterHandle(f)).toString().startsWith("op [fetch@"));
        // A direct-executor listener records the exception when one is set, and otherwise the
        // result.
        f.addListener(() -> done.complete(f.exception == null ? f.result : f.exception), Runnable::run);
        return done.get(5, TimeUnit.SECONDS);
    }

    @Test public void dc20FetchesOnIo() throws Exception {
        var down = new Exception();
        assertEquals(List.of("v", down), List.of(fetch(() -> "v"), fetch(() -> { throw down; })));
    }

    static Object reply(String key, String value) throws Exception {
        var bundle = new Bundle();
        bundle.putString(key, value);
        try {
            // A null key makes the task result null. IOException messages are returned so errors
            // and values can be compared in one list.
            return cb(null, 0).then(Tasks.forResult(key == null ? null : bundle));
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Test public void dc21ReadsReply() throws Exception {
        // registration_id and unregistered values are returned as results. An RST error is
        // reported as INSTANCE_ID_RESET and other error strings pass through. An unknown key or a
        // null bundle gives SERVICE_NOT_AVAILABLE.
        assertEquals(List.of("id", "u", "INSTANCE_ID_RESET", "BAD", "SERVICE_NOT_AVAILABLE", "SERVICE_NOT_AVAILABLE"),
                List.of(reply("registration_id", "id"), reply("unregistered", "u"), reply("error", "RST"),
                        reply("error", "BAD"), reply("x", "y"), reply(null, null)));
    }
}
