/*
 * Frame listener for two SurfaceTexture inputs. Each frame refreshes the primary texture, when one
 * is present, before the texture that fired. IndexedConsumer removes entries from outputSurfaces,
 * and TextureReleaseCallback lowers inputCount and clears the texture fields.
 */
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import processing.SurfaceOutput;

/** Renders a primary and a secondary input into its output surfaces; frames of the secondary drive it. */
public class DualFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Executor executor;
    public final Handler handler;
    public final DualGlRenderer renderer;
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public int inputCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualFrameProcessor(Executor executor, Handler handler, DualGlRenderer renderer) {
        this.executor = executor;
        this.handler = handler;
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // primaryTexture becomes null once it is released, so this check keeps updateTexImage off
        // a released texture. updateTexImage must run on the thread where the owning GL context is
        // current.
        if (primaryTexture != null) {
            primaryTexture.updateTexImage();
        }
        texture.updateTexImage();
    }
}
