/*
 * Focus and metering state that ControlTask kind 25 writes its action into.
 */
package cameracontrol;

import java.util.concurrent.Executor;

/** Focus and metering control: executor runs its work, action is the action it meters with. */
public class FocusMeteringControl {
    public Executor executor;
    public MeteringAction action;
}
