/*
 * getAdjustTime maps a presentation time in microseconds to an adjusted time.
 */
package media;

public interface ResultHandler {
    long getAdjustTime(long presentationTimeUs);
}
