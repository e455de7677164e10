package J;

import android.util.Log;
import h4.c_2;
import j0.i_2;
import j0.j_2;

public final class q_2 {
    /** The future that the resolver completes; it fails if the resolver throws. */
    public static c_2 s(j_2 resolver) {
        i_2 completer = new i_2();
        try {
            resolver.u(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return (c_2) completer.future;
    }

    /** Throws when the assertion does not hold. */
    public static void z(String format, boolean ok, Object... args) {
        if (!ok) {
            throw new AssertionError(String.format(format, args));
        }
    }

    public static void o(String format, Object... args) {
        Log.w("q_2", String.format(format, args));
    }
}
