/*
 * Release hook for one input of a DualFrameProcessor that frees the texture and its surface and
 * then removes the texture from the processor.
 */
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import surfaces.SurfaceResultListener;

public final class TextureReleaseCallback implements SurfaceResultListener {
    public final DualFrameProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseCallback(DualFrameProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void onReleased() {
        // The listener is detached first, so no frame callback arrives for a texture that is being
        // released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputCount--;
        // The texture is compared by identity. Only the slot that still holds this texture is
        // cleared, so onFrameAvailable stops updating it.
        if (processor.primaryTexture == texture) {
            processor.primaryTexture = null;
        }
        if (processor.secondaryTexture == texture) {
            processor.secondaryTexture = null;
        }
    }
}
