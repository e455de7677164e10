/*
 * Zoom state that ControlTask kind 26 writes the ratio into.
 */
package cameracontrol;

/** Zoom control: executor runs its work, zoomRatio is the zoom ratio applied. */
public class ZoomControl {
    public Object executor;
    public float zoomRatio;
}
