/*
 * Consumer of video events, one accept call per event.
 */
package video;

public interface VideoEventListener {
    void accept(VideoEvent event);
}
