/*
 * Immutable record of one track in a group; unlike SizedTrackInfo it holds the image format as a
 * string and has no size-cap flag.
 */
package tracks;

/** Track trackIndex of group, the group at groupIndex, with its input and image formats. */
public class NamedFormatTrackInfo {
    public final int groupIndex;
    public final TrackGroup group;
    /**
     * Indexes group.formats, so a real track lies in 0 to group.length - 1.
     */
    public final int trackIndex;
    public final SelectionConfig config;
    public final int inputFormat;
    public final String imageFormat;

    public NamedFormatTrackInfo(int groupIndex, TrackGroup group, int trackIndex, SelectionConfig config, int inputFormat, String imageFormat) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.config = config;
        this.inputFormat = inputFormat;
        this.imageFormat = imageFormat;
    }
}
