/*
 * When an input surface is released, onReleased first detaches the frame listener so no
 * onFrameAvailable call reaches a released texture. It then releases the texture and the surface
 * and lowers the processor's inputCount.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import surfaces.RequestedSurface;
import surfaces.SurfaceResultListener;

public final class SurfaceReleaseCallback implements SurfaceResultListener {
    public final FrameProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(FrameProcessor processor, RequestedSurface request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void onReleased() {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputCount--;
    }
}
