/*
 * Immutable per-track record like NamedFormatTrackInfo, but with an int image format and a
 * size-cap flag.
 */
package tracks;

/**
 * Track trackIndex of group, the group at groupIndex, with its input and image formats;
 * withinSizeCap when it is within the size cap.
 */
public class SizedTrackInfo {
    public final int groupIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final SelectionConfig config;
    public final int inputFormat;
    public final int imageFormat;
    /**
     * In test ca2, with a 640 by 480 target, the 1280 by 720 track is expected false and the 640
     * by 480 and 320 by 240 tracks true.
     */
    public final boolean withinSizeCap;

    public SizedTrackInfo(int groupIndex, TrackGroup group, int trackIndex, SelectionConfig config, int inputFormat, int imageFormat, boolean withinSizeCap) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.config = config;
        this.inputFormat = inputFormat;
        this.imageFormat = imageFormat;
        this.withinSizeCap = withinSizeCap;
    }
}
