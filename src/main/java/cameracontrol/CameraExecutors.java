/*
 * Supplies an Executor that posts each task to the main looper through a new Handler on every
 * call.
 */
package cameracontrol;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class CameraExecutors {
    /** Runs work on the main thread. */
    public static Executor mainThreadExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
