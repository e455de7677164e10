/*
 * Robolectric tests for DispatchRunnable, which performs one of many actions chosen by an integer
 * kind on two arguments. They also cover RedirectingLiveData, which follows only the most recently
 * added source. run builds and runs a DispatchRunnable synchronously, so every effect is visible
 * when it returns. got records forwarded values in order. main, size and surface supply a
 * main-looper handler, a 4×3 input size and fresh surfaces backed by a texture.
 */
package app.livedata;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.ImageWriter;
import android.os.*;
import android.os.Process;
import android.util.Size;
import android.view.Surface;
import android.widget.FrameLayout;
import androidx.lifecycle.Observer;
import audiosource.AudioSourceException;
import batches.BatchNotifier;
import bridge.*;
import callbacks.EventConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import components.*;
import consumers.IndexedConsumer;
import dualprocessing.*;
import events.*;
import executors.ForwardingExecutor;
import futures.*;
import imaging.ImageReleaseListener;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import messages.TextUpdate;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import processing.*;
import providers.ValueSource;
import recorder.AudioSourceCallback;
import requests.*;
import results.TaskResult;
import services.*;
import sinks.ValueCallback;
import state.ObservableState;
import surfaces.RequestedSurface;
import tasks.RetryRunnable;
import threads.ThreadSettings;
import transitions.ViewTransition;
import video.*;
import work.TaskWrapper;

@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {
    final List<Object> got = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());
    final Size size = new Size(4, 3);
    final RedirectingLiveData<String> data = new RedirectingLiveData<>("initial"), one = new RedirectingLiveData<>("one"),
            two = new RedirectingLiveData<>("two"), three = new RedirectingLiveData<>("three");
    /**
     * Does nothing; it only makes data active, and that decides whether data's current source has
     * observers.
     */
    final Observer<String> observer = value -> { };

    static void run(int kind, Object a, Object b) {
        new DispatchRunnable(kind, a, b).run();
    }

    static Surface surface() {
        return new Surface(new SurfaceTexture(0));
    }

    @Test
    public void retryThenLatch() {
        var latch = new CountDownLatch(2);
        // The latch starts at 2 and must reach 0 from this single run.
        run(0, new RetryRunnable(new RetryScheduler(null, latch::countDown), 4), latch);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void completions() {
        CameraFuture set = new CameraFuture(), cancel = new CameraFuture();
        // Kind 1 completes the handle's future successfully and cancels the second future, which
        // then holds a CancellationException.
        run(1, new CompleterHandle(set), cancel);
        assertTrue(set.done && set.exception == null && cancel.exception instanceof CancellationException);
        var s = new TaskCompletionSource<>();
        var result = new TaskResult();
        // A second result on the same source is ignored, so the first result stays.
        run(22, s, result);
        run(22, s, new TaskResult());
        assertSame(result, s.getTask().getResult());
    }

    @Test
    public void provideOnce() {
        var d = new DeferredSource(got::add);
        ValueSource s = () -> 1;
        // Kind 2 installs the source as delegate, passes it to the waiting consumer and drops the
        // consumer. Providing again throws IllegalStateException.
        run(2, d, s);
        assertEquals(List.of(s), got);
        assertTrue(d.delegate == s && d.consumer == null);
        assertThrows(IllegalStateException.class, () -> run(2, d, s));
    }

    @Test
    public void lazySet() {
        var set = new LazySet();
        // While values is null, new sources wait in pendingSources. Once values is a set, a new
        // source's value goes straight into it, and the earlier pending source is not added.
        run(3, set, (ValueSource) () -> 1);
        assertEquals(1, set.pendingSources.size());
        set.values = new HashSet<>();
        run(3, set, (ValueSource) () -> 2);
        assertEquals(Set.of(2), set.values);
    }

    @Test
    public void threadSettings() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().penaltyLog().build();
        // Kind 6 applies the priority and StrictMode policy before the runnable runs, which then
        // reads them back on the same thread.
        run(6, new ThreadSettings(9, policy), (Runnable) () -> got.add(Process.getThreadPriority(0) + " " + StrictMode.getThreadPolicy()));
        assertEquals(List.of("9 " + policy), got);
    }

    @Test
    public void callable() {
        TaskWrapper ok = new TaskWrapper(), bad = new TaskWrapper();
        var error = new Exception();
        // Kind 7 calls the callable and completes the wrapper's future with its result, or with
        // the very exception it threw.
        run(7, (Callable<?>) () -> 1, ok);
        run(7, (Callable<?>) () -> { throw error; }, bad);
        assertTrue(ok.future.result.equals(1) && bad.future.exception == error);
    }

    @Test
    public void viewTransition() {
        var v = new FrameLayout(RuntimeEnvironment.getApplication());
        assertThrows(NullPointerException.class, () -> run(8, v, new ViewTransition()));
    }

    @Test
    public void requestState() {
        Request[] req = new Request[1];
        // Both callbacks record req[0].state when they run. null followed by state shows that one
        // runs before kind 9 attaches the state and the other after.
        var state = new RequestState(() -> got.add(req[0].state), null, 1);
        req[0] = new Request(() -> got.add(req[0].state));
        run(9, req[0], state);
        assertEquals(Arrays.asList(null, state), got);
    }

    @Test
    public void registryFinishes() {
        var r = new RequestRegistry();
        Request earlier = new Request(() -> got.add(0)), pending = new Request(() -> got.add(1)), done = new Request(() -> got.add(2));
        // Both are registered by id, one with PENDING status and one with COMPLETED.
        pending.state = new RequestState(null, new StatusHolder(RequestStatus.PENDING), 1);
        done.state = new RequestState(null, new StatusHolder(RequestStatus.COMPLETED), 2);
        r.finished.add(earlier);
        r.running.add(pending);
        r.requestsById.putAll(Map.of(1, pending, 2, done));
        // Finishing a running request moves it from running to finished. Its own callback runs
        // first, then the callbacks of requests that were already finished.
        run(10, r, pending);
        assertEquals(List.of(1, 0), got);
        assertTrue(r.finished.equals(Set.of(earlier, pending)) && r.running.isEmpty());
        // After both runs, requestsById keeps only the entry for id 2.
        run(10, r, done);
        assertEquals(Set.of(2), r.requestsById.keySet());
    }

    @Test
    public void frameProcessor() throws Exception {
        var p = new FrameProcessor(Runnable::run, main, new GlRenderer(1));
        var l = new ProcessorListener() {};
        var output = new SurfaceOutput(surface());
        var req = new RequestedSurface(size, true);
        // Kinds 14, 15 and 16 register a listener, an output surface and a requested input. The
        // input step sets the renderer's input size, counts one input, and gives the request a
        // valid surface.
        run(14, p, l);
        run(15, p, output);
        run(16, p, req);
        assertEquals(List.of(l), p.listeners);
        assertEquals(Map.of(output, output.surface), p.outputSurfaces);
        assertTrue(p.renderer.inputSize == size && p.inputCount == 1 && req.surface.isValid());
        // Closing the output and the request undoes both registrations: the output map and
        // renderer outputs empty, the input count drops, and the request's surface is released.
        output.close();
        req.close();
        assertTrue(p.outputSurfaces.isEmpty() && p.renderer.outputs.isEmpty());
        assertFalse(p.inputCount == 1 || req.surface.isValid());
        var other = CompletableFuture.supplyAsync(() -> new GlRenderer(2)).get();
        // A renderer built on another thread through supplyAsync makes kind 16 throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(16, new FrameProcessor(null, null, other), req));
    }

    @Test
    public void dualFrameProcessor() {
        var p = new DualFrameProcessor(Runnable::run, main, new DualGlRenderer(1, 2));
        var output = new SurfaceOutput(surface());
        RequestedSurface primary = new RequestedSurface(size, true), secondary = new RequestedSurface(size, false);
        // The dual processor takes a primary and a secondary input, which counts two and creates a
        // secondary texture. Kind 19 then adds an output.
        run(18, p, primary);
        run(18, p, secondary);
        run(19, p, output);
        assertEquals(List.of(output.surface), p.renderer.outputs);
        assertTrue(p.inputCount == 2 && p.secondaryTexture != null);
        output.close();
        // Closing only the secondary input drops the count to 1 and discards the secondary
        // texture, while the primary texture stays.
        secondary.close();
        assertTrue(p.outputSurfaces.isEmpty() && p.renderer.outputs.isEmpty());
        assertTrue(p.inputCount == 1 && p.secondaryTexture == null && p.primaryTexture != null && !secondary.surface.isValid());
    }

    @Test
    public void forwards() throws Exception {
        var event = new Event();
        var writer = ImageWriter.newInstance(surface(), 1);
        Surface surface = surface();
        var items = new ArrayList<>();
        var video = new VideoEvent();
        var out = new ByteArrayOutputStream();
        // Each of these kinds passes its second argument on to the first. Kind 13 copies the input
        // stream to the output stream. Kind 21 sends notifyError with the JSON and a null third
        // argument. The expected list fixes the order.
        run(4, Map.entry((EventHandler) got::add, 1), event);
        run(5, (ImageReleaseListener) got::add, writer);
        run(11, (ValueCallback) got::add, new TokenUpdate("t"));
        run(12, (ValueCallback) got::add, new TextUpdate("x"));
        run(13, new ByteArrayInputStream(new byte[] {2}), out);
        run(20, new ResultForwarder(got::add), 1);
        run(21, new ErrorReporter((m, a, b) -> got.add(m + a + b)), new JSONObject().put("a", 1));
        run(23, new ForwardingExecutor(Runnable::run), (Runnable) () -> got.add(0));
        run(24, new VideoOutput(got::add), video);
        run(27, new GlContext(new BoundSurface(got::add)), surface);
        run(28, new BatchNotifier(got::add), items);
        assertEquals(List.of(event, writer, "t", "x", 1, "notifyError{\"a\":1}null", 0, video, surface, items), got);
        assertArrayEquals(new byte[] {2}, out.toByteArray());
    }

    @Test
    public void refreshActiveStream() {
        var c = new StreamController(got::add);
        c.activeStream = new StreamState();
        // Kind 25 notifies only when the given state is the controller's active one, so a
        // different state object is ignored.
        run(25, c, new StreamState());
        run(25, c, c.activeStream);
        assertEquals(List.of(c.activeStream), got);
    }

    @Test
    public void removeObserver() {
        var o = new StreamObserver<>();
        var state = new ObservableState();
        state.core.observerList.add(o);
        state.observers.add(o);
        // Kind 26 removes the observer from both the core observer list and the outer observers
        // list.
        run(26, o, state);
        assertTrue(state.core.observerList.isEmpty() && state.observers.isEmpty());
    }

    @Test
    public void audioError() {
        var cb = new AudioSourceCallback(new IndexedConsumer(1, (EventConsumer) got::add, null));
        var error = new AudioSourceException();
        // An AudioSourceException reaches the consumer, but another RuntimeException does not.
        // Each of the two runs writes one log entry under the Recorder tag.
        run(29, cb, error);
        run(30, cb, new RuntimeException());
        assertEquals(List.of(error), got);
        assertEquals(2, ShadowLog.getLogsForTag("Recorder").size());
    }

    @Test
    public void redirecting() {
        // Before any source, getValue gives the constructor value. Adding a source switches to
        // that source's value immediately.
        assertEquals("initial", data.getValue());
        data.addSource(one);
        assertEquals("one", data.getValue());
        // Even after posted work runs, an inactive data leaves its source without observers.
        ShadowLooper.idleMainLooper();
        assertFalse(one.hasActiveObservers());
        data.observeForever(observer);
        assertTrue(one.hasActiveObservers());
        // While data is active, adding two and then three detaches one at once. After idling, only
        // three is observed and it is the sole key in sources, so the intermediate source is not
        // left attached.
        data.addSource(two);
        data.addSource(three);
        assertFalse(one.hasActiveObservers());
        ShadowLooper.idleMainLooper();
        assertTrue(!two.hasActiveObservers() && three.hasActiveObservers());
        assertEquals(Set.of(three), data.sources.keySet());
        // Observer activity passes through to the current source: removing the last observer
        // deactivates three, and observing again reactivates it.
        data.removeObserver(observer);
        assertFalse(three.hasActiveObservers());
        data.observeForever(observer);
        assertTrue(three.hasActiveObservers());
        // Adding the current source again, even twice, still lets the last observer's removal
        // leave three with no observers.
        data.addSource(three);
        data.addSource(three);
        ShadowLooper.idleMainLooper();
        data.removeObserver(observer);
        assertFalse(three.hasActiveObservers());
    }
}
