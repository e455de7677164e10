package K;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class i_2 {
    /** Runs work on the main thread. */
    public static Executor a0() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
