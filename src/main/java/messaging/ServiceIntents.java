/*
 * release takes the intent's lock out of the map while holding the map's monitor. It then releases
 * the lock outside that block, and only if the lock was present and is still held.
 */
package messaging;

import android.content.Intent;
import android.os.PowerManager;
import java.util.HashMap;
import java.util.Map;

/** Wake locks held while a service handles an intent. */
public final class ServiceIntents {
    public static final Map<Intent, PowerManager.WakeLock> wakeLocks = new HashMap<>();

    public static void release(Intent intent) {
        PowerManager.WakeLock lock;
        synchronized (wakeLocks) {
            lock = wakeLocks.remove(intent);
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
