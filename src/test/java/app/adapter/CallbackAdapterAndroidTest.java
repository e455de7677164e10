/*
 * Robolectric tests of CallbackAdapter behaviours chosen by its first constructor argument: track
 * size flags, surface list checks, a flash start on the main looper, and decoding a named query
 * from a cursor.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterAndroidTest {
    @Test public void ca2() {
        var g = new tracks.TrackGroup(new tracks.TrackFormat(640, 480), new tracks.TrackFormat(1280, 720), new tracks.TrackFormat(320, 240));
        var flags = new ArrayList<>();
        // Three zeroed input formats, one per track; the expected flags mark only the 1280 by 720
        // track as outside the cap.
        for (Object t : new CallbackAdapter(20, new tracks.SelectionConfig(640, 480, false), new int[] {0, 35}).create(1, g, new int[3])) {
            flags.add(((tracks.SizedTrackInfo) t).withinSizeCap);
        }
        assertEquals(List.of(true, false, true), flags);
    }

    @Test public void ca7() {
        var s = new cameracontrol.DeferrableSurface();
        var a = new CallbackAdapter(0, new cameracontrol.SyncCaptureSession(), new ArrayList<>(Arrays.asList(new cameracontrol.DeferrableSurface(), s)));
        // A list without nulls passes through unchanged, while an empty list fails with
        // IllegalArgumentException.
        assertEquals(List.of("a", "b"), a.apply(Arrays.asList("a", "b")).result);
        assertTrue(a.apply(List.of()).exception instanceof IllegalArgumentException);
        // A null at index 1 is expected to report the surface at index 1, which is s.
        assertSame(s, ((cameracontrol.SurfaceClosedException) a.apply(Arrays.asList("a", null)).exception).surface);
    }

    @Test public void ca18() {
        var on = new boolean[1];
        var d = new futures.Completer();
        assertEquals("OnScreenFlashStart", new CallbackAdapter(9, new cameracontrol.CaptureControl(), new AtomicReference<Runnable>(() -> on[0] = true)).attachCompleter(d));
        // The runnable has not run yet, so it is posted to the main looper rather than run inline.
        assertFalse(on[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(on[0] && d.future.done);
    }

    static MatrixCursor row(byte[] blob) {
        var m = new MatrixCursor(new String[] {"seconds", "nanos", "query"});
        m.addRow(new Object[] {7L, 9, blob});
        // A new cursor sits before the first row, so it is moved onto its one row first.
        m.moveToFirst();
        return m;
    }

    @Test public void ca21() {
        var a = new CallbackAdapter(2, null, "n");
        var blob = new byte[] {10, 2, 'd', 'b', 18, 5, 'r', 'o', 'o', 'm', 's', 24, 1}; // "db", "rooms", LAST
        var q = (store.NamedQuery) a.applyTo(row(blob));
        // The target joins parent and collection with a slash, LAST gives 2, and the read time
        // comes from the seconds and nanos columns.
        assertEquals("n db/rooms 2 7 9", q.name + " " + q.bundledQuery.target + " " + q.bundledQuery.limitType + " " + q.readTime.timestamp.seconds + " " + q.readTime.timestamp.nanoseconds);
        // A null cursor gives null rather than an exception.
        assertNull(a.applyTo(null));
        // Malformed query bytes are expected to end in NullPointerException.
        assertThrows(NullPointerException.class, () -> a.applyTo(row(new byte[] {1})));
    }
}
