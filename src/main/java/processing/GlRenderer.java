/*
 * thread is captured as the constructing thread, and initialized starts as true. outputs is a
 * plain list, so addOutputSurface belongs on that thread. DispatchListener kind 15 sets inputSize.
 */
package processing;

import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Renders its input texture into the output surfaces; set up on, and bound to, the thread that makes it. */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(true);
    public final Thread thread = Thread.currentThread();
    public final int textureId;
    public final List<Surface> outputs = new ArrayList<>();
    public Size inputSize;

    public GlRenderer(int textureId) {
        this.textureId = textureId;
    }

    public void addOutputSurface(Surface surface) {
        outputs.add(surface);
    }
}
