/*
 * Pairs a request id with the ImageCaptureException that failed that request.
 */
package capture;

import camera.ImageCaptureException;

public class ErrorResult {
    public final int id;
    public final ImageCaptureException error;

    public ErrorResult(int id, ImageCaptureException error) {
        this.id = id;
        this.error = error;
    }
}
