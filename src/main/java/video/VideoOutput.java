/*
 * Holds one video event listener, fixed at construction.
 */
package video;

public class VideoOutput {
    public final VideoEventListener eventListener;

    public VideoOutput(VideoEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
