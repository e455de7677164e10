/*
 * Tests CallbackAdapter, a class that takes an integer kind, a target and a value and implements
 * many callback interfaces. Each test builds one adapter through c, calls one of its callback
 * methods, and checks either the target's state or the values passed on. For the kinds that report
 * back, the test class itself acts as method result and reply callback. It collects every reported
 * value into got in arrival order, so assertions compare whole sequences. Tasks come from ok,
 * which is already successful, or from bad, which has already failed with the given exception.
 */
package app.adapter;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

/** Also the method reply of kinds 5 and 7. */
public class CallbackAdapterTest implements channel.MethodResult, channel.ReplyCallback {
    /**
     * Fed by all three reply methods below. JUnit makes a new instance per test, so the list
     * starts empty in each test. Within one test, values from several adapters keep accumulating.
     */
    final List<Object> got = new ArrayList<>();

    public void error(Object x) { got.add(x); }

    /**
     * Adds the details, code and message in that order. This is why ca11 expects the details map
     * before the code and message strings.
     */
    public void error(Object d, String code, String msg) { got.addAll(Arrays.asList(d, code, msg)); }

    public void success(Object x) { got.add(x); }

    static CallbackAdapter c(int kind, Object target, Object value) {
        return new CallbackAdapter(kind, target, value);
    }

    static Task<Object> ok(Object r) {
        return Tasks.forResult(r);
    }

    static Task<Object> bad(Exception e) {
        // Tasks.call on Runnable::run executes the callable at once on this thread, so the
        // returned task has already failed with exactly e.
        return Tasks.call(Runnable::run, () -> { throw e; });
    }

    /**
     * Runs a kind 0 reply against a PendingCall whose latch and result holder are set up here. It
     * then returns whatever the adapter stored into the holder.
     */
    static Object held(Object reply) {
        var s = new channel.PendingCall();
        var holder = new kotlin.jvm.internal.Ref.ObjectRef<Object>();
        s.latch = new CountDownLatch(1);
        s.resultHolder = holder;
        c(0, s, "ch").reply(reply);
        // A count of 0 proves the reply released the waiting side, for well-formed and malformed
        // replies alike.
        assertEquals(0, ((CountDownLatch) s.latch).getCount());
        return holder.element;
    }

    @Test public void ca1() {
        var p = new channel.ReplyValue("v", false, false);
        // The ReplyValue inside a one-element list is stored by identity, not rewrapped.
        assertSame(p, held(List.of(p)));
    }

    @Test public void ca1Mistakes() {
        // Malformed replies: a non-list, a list holding only null, and three-element lists with
        // null in the third or in the second slot. Each must become a ReplyValue with a null value
        // and both flags set.
        for (Object reply : Arrays.asList("no list", Collections.singletonList(null), Arrays.asList("c", "m", null), Arrays.asList("c", null, Map.of("k", 1)))) {
            var p = (channel.ReplyValue) held(reply);
            assertTrue(p.value == null && p.b && p.c);
        }
    }

    @Test public void ca3() {
        var g = new tracks.TrackGroup(new tracks.TrackFormat(640, 480));
        // Kind 3 acts as a track factory. create receives group index 2, the group and input
        // format 7, and the resulting track carries those along with the adapter's value as image
        // format.
        var t = (tracks.NamedFormatTrackInfo) c(3, new tracks.SelectionConfig(1, 1, false), "YUV").create(2, g, new int[] {7}).get(0);
        assertEquals("2 7 YUV", t.groupIndex + " " + t.inputFormat + " " + t.imageFormat);
    }

    @Test public void ca4() {
        var m = new eventdispatch.EventMessage(); m.first = "a";
        var g = new eventdispatch.EventPayload();
        // The listener receives the message's first field, then a null second argument, then the
        // payload given as the adapter's value.
        c(0, m, g).accept((eventdispatch.EventListener) (a, b, x) -> got.addAll(Arrays.asList(a, b, x)));
        assertEquals(Arrays.asList("a", null, g), got);
    }

    @Test public void ca5() {
        var s = new cameracontrol.CaptureSession();
        // apply(null) on kind 8 returns the session's own closed future, already done, and calls
        // the close callback exactly once.
        var f = c(8, s, (cameracontrol.CloseCallback) () -> got.add("told")).apply(null);
        assertTrue(f == s.closed && f.done && got.size() == 1);
    }

    @Test public void ca6() {
        var m = new cameracontrol.CaptureControl(); m.scheduler = Executors.newSingleThreadScheduledExecutor();
        var w = new futures.SettableFuture();
        // The returned future stays pending until the SettableFuture given as value is completed
        // through a CompleterHandle. After that it carries the same result.
        var f = c(10, m, w).apply(null);
        assertFalse(f.done);
        new futures.CompleterHandle(w).set("r");
        assertEquals("r", f.result);
    }

    @Test public void ca8() {
        var busy = new results.BusyFlag(); busy.busy = true;
        // The busy flag is cleared on the target, and the same result object reaches the listener.
        c(0, busy, (results.ResultListener) got::add).handleResult(new results.CallResult());
        assertTrue(!busy.busy && got.get(0) instanceof results.CallResult);
    }

    static store.BundleMetadata bundle(String id, long seconds) {
        return new store.BundleMetadata(id, new store.SnapshotVersion(new store.Timestamp(0, seconds)));
    }

    @Test public void ca9() {
        var m = new store.BundleStore(); m.cache.bundles.put("b", bundle("b", 5));
        // get is true only when the cache holds a bundle with the same id and the same snapshot
        // seconds. A later time (6 against 5) or an unknown id gives false.
        assertEquals("true false false", c(0, m, bundle("b", 5)).get() + " " + c(0, m, bundle("b", 6)).get() + " " + c(0, m, bundle("x", 1)).get());
    }

    @Test public void ca10() {
        var m = new store.BundleStore(); m.cache.namedQueries.put("q", "query");
        // Kind 1 looks up a named query in the store's cache by the name passed as value.
        assertEquals("query", c(1, m, "q").get());
    }

    @Test public void ca11() {
        // Kind 5 has no target and reports to this test. Success forwards the task result. Failure
        // calls error with a code and message map, then a fixed channel name, then the exception
        // message.
        var a = c(5, null, this);
        a.onComplete(ok("tok"));
        a.onComplete(bad(new Exception("no")));
        assertEquals(List.of("tok", Map.of("code", "unknown", "message", "no"), "firebase_app_check", "no"), got);
    }

    @Test public void ca12() {
        var u = new accounts.User(); u.uid = "id";
        // Kind 7 answers success with a one-element list holding the user's uid. On failure it
        // calls error with one ChannelError carrying the task's message.
        c(7, this, u).onComplete(ok(null));
        c(7, this, u).onComplete(bad(new Exception("no")));
        assertEquals("[[id], channel.ChannelError: no]", got.toString());
    }

    /** All replies, after two completions with task. */
    String replies(int kind, Task<Object> task) {
        // The same task is completed twice on one adapter with a BooleanRef target, which shows
        // whether a second completion is reported again.
        var f = new channel.ReplyTarget(); f.reply = got::add;
        var a = c(kind, new kotlin.jvm.internal.Ref.BooleanRef(), f);
        a.onComplete(task);
        a.onComplete(task);
        return got.toString();
    }

    @Test public void ca13() {
        replies(17, bad(new Exception("no")));
        // got still holds the kind 17 failure from the first call: a channel name, the message and
        // null details. The kind 0 success then adds one reply holding null. Each adapter reports
        // only once although it was completed twice.
        assertEquals("[[firebase_database, no, null], [null]]", replies(0, ok(null)));
    }

    @Test public void ca14() {
        // Kind 18 uses the exception's simple class name as code and its toString as message,
        // again reported once for two completions.
        assertEquals("[[Exception, java.lang.Exception: no, null]]", replies(18, bad(new Exception("no"))));
    }

    @Test public void ca15() {
        var h = new channel.StreamHandler(); h.sink = (code, msg, d) -> got.addAll(List.of(code, msg, d));
        // The StoreException becomes channel name, message, and a details map whose code is the
        // lowercase error code name. Afterwards the handler's sink is cleared.
        c(0, h, h.sink).onFailure(new store.StoreException("no", store.ErrorCode.UNAUTHENTICATED));
        assertEquals(List.of("firebase_firestore", "no", Map.of("code", "unauthenticated", "message", "no")), got);
        assertNull(h.sink);
    }

    @Test public void ca16() throws Exception {
        var g = new store.CredentialsClient();
        var p = new store.AggregationResponse();
        var v = new store.AggregateValue(); p.result.fields.put("k", v);
        // Kind 14 renames each aggregate field through the alias map, so field k holding v comes
        // back as count mapped to v.
        assertEquals(Map.of("count", v), c(14, g, new HashMap<>(Map.of("k", "count"))).then(ok(p)));
        g.providers.auth.token = g.providers.app.token = "t";
        var e = new store.StoreException("no", store.ErrorCode.UNAUTHENTICATED);
        // An UNAUTHENTICATED failure is rethrown as the same exception object. As a side effect,
        // both provider tokens are cleared.
        assertSame(e, assertThrows(Exception.class, () -> c(14, g, null).then(bad(e))));
        assertTrue(g.providers.auth.token == null && g.providers.app.token == null);
    }

    @Test public void ca17() throws Exception {
        var s = new store.AggregateSnapshot();
        var f = new store.AggregateField(); s.values.put(f, 3);
        var q = new store.AggregateRequest(); q.readBehavior = new store.ReadBehavior();
        // Picks the requested field's value out of the snapshot and returns a task holding it.
        assertEquals(3, ((Task<?>) c(0, q, f).then(ok(s))).getResult());
    }

    @Test public void ca19() {
        var l = new cameracontrol.FocusMeteringControl(); l.executor = Runnable::run;
        var a = new cameracontrol.MeteringAction();
        var d = new futures.Completer();
        // attachCompleter returns a label. Because the executor is direct, the action is stored on
        // the control and the completer's future is done before the call returns.
        assertEquals("startFocusAndMetering", c(11, l, a).attachCompleter(d));
        assertTrue(l.action == a && d.future.done);
    }

    @Test public void ca20() {
        var z = new cameracontrol.ZoomControl(); z.executor = new cameracontrol.SerialExecutor(Runnable::run);
        var s = new cameracontrol.ZoomState(); s.zoomRatio = 2f;
        var d = new futures.Completer();
        // SerialExecutor over a direct executor also runs synchronously, so the zoom ratio is
        // applied and the future is done on return.
        assertEquals("setZoomRatio", c(12, z, s).attachCompleter(d));
        assertTrue(z.zoomRatio == 2f && d.future.done);
    }

    @Test public void ca22() {
        var a = c(0, new store.CollectionQuery("rooms"), Set.of("users/b"));
        // Documents directly inside rooms pass, as does any path listed in the value set. users/c
        // is neither, so it fails.
        assertEquals("true true false", a.applyTo(new store.Document("rooms/a")) + " " + a.applyTo(new store.Document("users/b")) + " " + a.applyTo(new store.Document("users/c")));
        // A document in a subcollection under rooms/a is not a direct member of rooms, so it is
        // rejected.
        assertEquals(false, a.applyTo(new store.Document("rooms/a/notes/n")));
    }
}
