/*
 * Surface handle that surface-closed errors refer to.
 */
package cameracontrol;

public class DeferrableSurface {
}
