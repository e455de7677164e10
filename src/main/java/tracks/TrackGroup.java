/*
 * length mirrors formats.length; the varargs array is kept as passed, not copied.
 */
package tracks;

/** A group of tracks, with their formats. */
public class TrackGroup {
    public final int length;
    public final TrackFormat[] formats;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        length = formats.length;
    }
}
