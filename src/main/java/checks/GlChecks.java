/*
 * Guards for GL work that throw IllegalStateException when the initialized flag or the current
 * thread is not as required.
 */
package checks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        // expected true requires GL to be initialized, and expected false requires it not to be
        // initialized yet.
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "GL is not initialized." : "GL is already initialized.");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread " + thread.getName());
        }
    }
}
