/*
 * Metering action applied by focus and metering control.
 */
package cameracontrol;

public class MeteringAction {
}
