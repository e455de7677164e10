/*
 * Tracks, through pendingCount guarded by lock, the frames waiting in an ImageAnalysisAnalyzer.
 */
package camera;

import imaging.ImageAnalysisAnalyzer;
import imaging.ImageProxyHandle;

/** Counts the frames handed to its analyzer and not yet analyzed. */
public class FrameCounter {
    public final Object lock = new Object();
    public int pendingCount;
    public final ImageAnalysisAnalyzer analyzer;

    public FrameCounter(ImageAnalysisAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void processImage(ImageProxyHandle handle) {
        // The count drops in finally, so a frame whose analysis throws still stops counting as
        // pending. The exception still reaches the caller.
        try {
            analyzer.analyzeImage(handle);
        } finally {
            synchronized (lock) {
                pendingCount--;
            }
        }
    }
}
