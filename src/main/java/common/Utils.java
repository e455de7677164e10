/*
 * General helpers for a future built around a resolver, an assertion check and a warning log.
 */
package common;

import android.util.Log;
import futures.Completer;
import futures.ListenableFuture;
import futures.Resolver;

public final class Utils {
    /** The future that the resolver completes; it fails if the resolver throws. */
    public static ListenableFuture getFuture(Resolver resolver) {
        Completer completer = new Completer();
        try {
            // The resolver is expected to complete the completer. A RuntimeException it throws
            // fails the future instead of reaching the caller.
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return (ListenableFuture) completer.future;
    }

    /** Throws when the assertion does not hold. */
    public static void check(String format, boolean ok, Object... args) {
        // The message is formatted only when the check fails.
        if (!ok) {
            throw new AssertionError(String.format(format, args));
        }
    }

    public static void warn(String format, Object... args) {
        Log.w("Utils", String.format(format, args));
    }
}
