/*
 * Immutable pair of a thread priority and a StrictMode thread policy.
 */
package threads;

import android.os.StrictMode;

public class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
