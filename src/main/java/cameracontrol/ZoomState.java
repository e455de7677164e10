/*
 * Holds a zoom ratio that ControlTask copies into ZoomControl.
 */
package cameracontrol;

public class ZoomState {
    public float zoomRatio;
}
