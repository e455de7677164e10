/*
 * Immutable sample rate and frame count of a media stream.
 */
package media;

public class StreamInfo {
    public final long sampleRate;
    public final long frameCount;

    public StreamInfo(long sampleRate, long frameCount) {
        this.sampleRate = sampleRate;
        this.frameCount = frameCount;
    }
}
