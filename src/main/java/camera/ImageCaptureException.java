/*
 * Checked exception for image capture failures, with a message and a cause.
 */
package camera;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
