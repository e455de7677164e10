/*
 * Empty event type passed to VideoEventListener.
 */
package video;

public class VideoEvent {
}
