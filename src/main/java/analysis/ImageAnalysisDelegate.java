/*
 * Passes analyzed images and capture errors alike to one sink through onValue, so a single
 * callback receives both kinds of value. pendingRequest is a public slot that callers set and
 * read.
 */
package analysis;

import camera.ImageProxy;
import capture.ConfigHolder;
import capture.ErrorResult;
import sinks.ValueCallback;

/** Hands analyzed frames, or the error of the pending request when none can be had, to its sink. */
public class ImageAnalysisDelegate {
    public final ValueCallback sink;
    public ConfigHolder pendingRequest;

    public ImageAnalysisDelegate(ValueCallback sink) {
        this.sink = sink;
    }

    public void deliverImage(ImageProxy image) {
        sink.onValue(image);
    }

    public void reportError(ErrorResult error) {
        sink.onValue(error);
    }
}
