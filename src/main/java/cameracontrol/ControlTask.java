/*
 * Runnable that performs one camera control step chosen by kind and reports the outcome to a
 * Completer. Kind 26 is the default branch, so any kind other than 24 or 25 also sets the zoom.
 */
package cameracontrol;

import futures.Completer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera control work. 24 starts the screen flash: runs the flash callback that second holds.
 * 25 starts focus and metering on control first with action third. 26 sets the zoom of control
 * first to the ratio of state third. The completer (third for 24, else second) gets null, or the
 * failure.
 */
public final class ControlTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ControlTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The completer is cast before the try, so a wrong type here throws out of run instead of
        // failing the completer.
        Completer completer = (Completer) (kind == 24 ? third : second);
        try {
            switch (kind) {
                case 24:
                    ((Runnable) ((AtomicReference<?>) second).get()).run();
                    break;
                case 25:
                    ((FocusMeteringControl) first).action = (MeteringAction) third;
                    break;
                default:
                    ((ZoomControl) first).zoomRatio = ((ZoomState) third).zoomRatio;
            }
            // Reached only when the step ran without throwing. For example, kind 26 with a
            // ZoomState ratio of 2.0 sets zoomRatio to 2.0 and then completes with null.
            completer.set(null);
        } catch (RuntimeException e) {
            // A failed cast, or a null callback inside the AtomicReference, lands here and fails
            // the completer instead of reaching the executor.
            completer.setException(e);
        }
    }
}
