/*
 * Callback handed an ImageProxyHandle to pull images from for analysis.
 */
package imaging;

public interface ImageAnalysisAnalyzer {
    void analyzeImage(ImageProxyHandle handle);
}
