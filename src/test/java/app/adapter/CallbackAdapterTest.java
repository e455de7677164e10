package app.adapter;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

/** Also the method reply of kinds 5 and 7. */
public class CallbackAdapterTest implements m7.f_2, u7.r_2 {
    final List<Object> got = new ArrayList<>();

    public void a(Object x) { got.add(x); }

    public void b(Object d, String code, String msg) { got.addAll(Arrays.asList(d, code, msg)); }

    public void c(Object x) { got.add(x); }

    static CallbackAdapter c(int kind, Object target, Object value) {
        return new CallbackAdapter(kind, target, value);
    }

    static Task<Object> ok(Object r) {
        return Tasks.forResult(r);
    }

    static Task<Object> bad(Exception e) {
        return Tasks.call(Runnable::run, () -> { throw e; });
    }

    static Object held(Object reply) {
        var s = new x8.d_2();
        var holder = new kotlin.jvm.internal.Ref.ObjectRef<Object>();
        s.b = new CountDownLatch(1);
        s.c = holder;
        c(0, s, "ch").B(reply);
        assertEquals(0, ((CountDownLatch) s.b).getCount());
        return holder.element;
    }

    @Test public void ca1() {
        var p = new w7.p_2("v", false, false);
        assertSame(p, held(List.of(p)));
    }

    @Test public void ca1Mistakes() {
        for (Object reply : Arrays.asList("no list", Collections.singletonList(null), Arrays.asList("c", "m", null), Arrays.asList("c", null, Map.of("k", 1)))) {
            var p = (w7.p_2) held(reply);
            assertTrue(p.a == null && p.b && p.c);
        }
    }

    @Test public void ca3() {
        var g = new X0.T_2(new X0.TrackFormat(640, 480));
        var t = (x1.l_2) c(3, new x1.j_2(1, 1, false), "YUV").a(2, g, new int[] {7}).get(0);
        assertEquals("2 7 YUV", t.a + " " + t.e + " " + t.f);
    }

    @Test public void ca4() {
        var m = new j1.e_2(); m.a = "a";
        var g = new r1.g_2();
        c(0, m, g).accept((u1.F_2) (a, b, x) -> got.addAll(Arrays.asList(a, b, x)));
        assertEquals(Arrays.asList("a", null, g), got);
    }

    @Test public void ca5() {
        var s = new v.b0_2();
        var f = c(8, s, (C.E0_2) () -> got.add("told")).apply(null);
        assertTrue(f == s.a && f.done && got.size() == 1);
    }

    @Test public void ca6() {
        var m = new v.M_2(); m.c = Executors.newSingleThreadScheduledExecutor();
        var w = new j0.l_2();
        var f = c(10, m, w).apply(null);
        assertFalse(f.done);
        new futures.CompleterHandle(w).set("r");
        assertEquals("r", f.result);
    }

    @Test public void ca8() {
        var busy = new x4.b_2(); busy.a = true;
        c(0, busy, (n1.q_2) got::add).handleResult(new s7.i_2());
        assertTrue(!busy.a && got.get(0) instanceof s7.i_2);
    }

    static p5.e_2 bundle(String id, long seconds) {
        return new p5.e_2(id, new t5.n_2(new x4.q_2(0, seconds)));
    }

    @Test public void ca9() {
        var m = new s5.m_2(); m.j.a.put("b", bundle("b", 5));
        assertEquals("true false false", c(0, m, bundle("b", 5)).get() + " " + c(0, m, bundle("b", 6)).get() + " " + c(0, m, bundle("x", 1)).get());
    }

    @Test public void ca10() {
        var m = new s5.m_2(); m.j.b.put("q", "query");
        assertEquals("query", c(1, m, "q").get());
    }

    @Test public void ca11() {
        var a = c(5, new t7.b_2(), this);
        a.onComplete(ok("tok"));
        a.onComplete(bad(new Exception("no")));
        assertEquals(List.of("tok", Map.of("code", "unknown", "message", "no"), "firebase_app_check", "no"), got);
    }

    @Test public void ca12() {
        var u = new K4.o_2(); u.a = "id";
        c(7, this, u).onComplete(ok(null));
        c(7, this, u).onComplete(bad(new Exception("no")));
        assertEquals("[[id], w7.m_2: no]", got.toString());
    }

    /** All replies, after two completions with task. */
    String replies(int kind, Task<Object> task) {
        var f = new s7.F_2(); f.b = got::add;
        var a = c(kind, new kotlin.jvm.internal.Ref.BooleanRef(), f);
        a.onComplete(task);
        a.onComplete(task);
        return got.toString();
    }

    @Test public void ca13() {
        replies(17, bad(new Exception("no")));
        assertEquals("[[firebase_database, no, null], [null]]", replies(0, ok(null)));
    }

    @Test public void ca14() {
        assertEquals("[[Exception, java.lang.Exception: no, null]]", replies(18, bad(new Exception("no"))));
    }

    @Test public void ca15() {
        var h = new K2.e_2(); h.b = (code, msg, d) -> got.addAll(List.of(code, msg, d));
        c(0, h, h.b).onFailure(new n5.G_2("no", n5.F_2.UNAUTHENTICATED));
        assertEquals(List.of("firebase_firestore", "no", Map.of("code", "unauthenticated", "message", "no")), got);
        assertNull(h.b);
    }

    @Test public void ca16() throws Exception {
        var g = new w5.g_2();
        var p = new N5.P_2();
        var v = new N5.I0_2(); p.a.a.put("k", v);
        assertEquals(Map.of("count", v), c(14, g, new HashMap<>(Map.of("k", "count"))).then(ok(p)));
        g.c.b.a = g.c.c.a = "t";
        var e = new n5.G_2("no", n5.F_2.UNAUTHENTICATED);
        assertSame(e, assertThrows(Exception.class, () -> c(14, g, null).then(bad(e))));
        assertTrue(g.c.b.a == null && g.c.c.a == null);
    }

    @Test public void ca17() throws Exception {
        var s = new L7.T_2();
        var f = new L7.f0_2(); s.a.put(f, 3);
        var q = new o.w1_2(); q.e = new L7.d_2();
        assertEquals(3, ((Task<?>) c(0, q, f).then(ok(s))).getResult());
    }

    @Test public void ca19() {
        var l = new v.l0_2(); l.b = Runnable::run;
        var a = new C.H_2();
        var d = new j0.i_2();
        assertEquals("startFocusAndMetering", c(11, l, a).u(d));
        assertTrue(l.a == a && d.future.done);
    }

    @Test public void ca20() {
        var z = new L7.f0_2(); z.d = new K.j_2(Runnable::run);
        var s = new M.b_2(); s.a = 2f;
        var d = new j0.i_2();
        assertEquals("setZoomRatio", c(12, z, s).u(d));
        assertTrue(z.a == 2f && d.future.done);
    }

    @Test public void ca22() {
        var a = c(0, new q5.w_2("rooms"), Set.of("users/b"));
        assertEquals("true true false", a.apply_2(new t5.k("rooms/a")) + " " + a.apply_2(new t5.k("users/b")) + " " + a.apply_2(new t5.k("users/c")));
        assertEquals(false, a.apply_2(new t5.k("rooms/a/notes/n")));
    }
}
