/*
 * Holds the state the frame pipeline shares: an executor, a handler, the GlRenderer, listeners,
 * each output's Surface, and inputCount. SurfaceReleaseCallback lowers inputCount when an input is
 * released, and DispatchListener kind 15 sets the renderer's input size.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Renders its input surfaces' frames into its output surfaces. */
public class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Executor executor;
    public final Handler handler;
    public final GlRenderer renderer;
    public final Collection<ProcessorListener> listeners = new ArrayList<>();
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public int inputCount;

    public FrameProcessor(Executor executor, Handler handler, GlRenderer renderer) {
        this.executor = executor;
        this.handler = handler;
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // updateTexImage latches the newest frame into the texture and must run on the thread
        // whose GL context owns that texture.
        texture.updateTexImage();
    }
}
