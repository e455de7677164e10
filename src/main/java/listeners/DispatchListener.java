/*
 * run acts only on kind. For kind 15, first must be a FrameProcessor and second a
 * RequestedSurface, or the casts throw ClassCastException. Every other kind returns without
 * effect.
 */
package listeners;

import processing.FrameProcessor;
import surfaces.RequestedSurface;

/** Kind 15: the processor's renderer takes the input size of the request. */
public final class DispatchListener implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                ((FrameProcessor) first).renderer.inputSize = ((RequestedSurface) second).size;
                return;
            }
        }
    }
}
