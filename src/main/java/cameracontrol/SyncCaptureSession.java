/*
 * Capture session type with no members of its own.
 */
package cameracontrol;

public class SyncCaptureSession {
}
