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
        var g = new X0.T_2(new X0.TrackFormat(640, 480), new X0.TrackFormat(1280, 720), new X0.TrackFormat(320, 240));
        var flags = new ArrayList<>();
        for (Object t : new CallbackAdapter(20, new x1.j_2(640, 480, false), new int[] {0, 35}).a(1, g, new int[3])) {
            flags.add(((x1.o_2) t).g);
        }
        assertEquals(List.of(true, false, true), flags);
    }

    @Test public void ca7() {
        var s = new H.X_2();
        var a = new CallbackAdapter(0, new v.z0_2(), new ArrayList<>(Arrays.asList(new H.X_2(), s)));
        assertEquals(List.of("a", "b"), a.apply(Arrays.asList("a", "b")).result);
        assertTrue(a.apply(List.of()).exception instanceof IllegalArgumentException);
        assertSame(s, ((H.W_2) a.apply(Arrays.asList("a", null)).exception).a);
    }

    @Test public void ca18() {
        var on = new boolean[1];
        var d = new j0.i_2();
        assertEquals("OnScreenFlashStart", new CallbackAdapter(9, new v.M_2(), new AtomicReference<Runnable>(() -> on[0] = true)).u(d));
        assertFalse(on[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(on[0] && d.future.done);
    }

    static MatrixCursor row(byte[] blob) {
        var m = new MatrixCursor(new String[] {"seconds", "nanos", "query"});
        m.addRow(new Object[] {7L, 9, blob});
        m.moveToFirst();
        return m;
    }

    @Test public void ca21() {
        var a = new CallbackAdapter(2, new s.d_2(), "n");
        var blob = new byte[] {10, 2, 'd', 'b', 18, 5, 'r', 'o', 'o', 'm', 's', 24, 1}; // "db", "rooms", LAST
        var q = (p5.i_2) a.apply_2(row(blob));
        assertEquals("n db/rooms 2 7 9", q.a + " " + q.b.a + " " + q.b.b + " " + q.c.b.b + " " + q.c.b.a);
        assertNull(a.apply_2(null));
        assertThrows(NullPointerException.class, () -> a.apply_2(row(new byte[] {1})));
    }
}
