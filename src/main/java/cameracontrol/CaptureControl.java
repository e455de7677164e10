/*
 * Capture control state that holds only a ScheduledExecutorService field.
 */
package cameracontrol;

import java.util.concurrent.ScheduledExecutorService;

/** Capture control; scheduler times its waits. */
public class CaptureControl {
    public ScheduledExecutorService scheduler;
}
