/*
 * A track's width and height in pixels.
 */
package tracks;

public class TrackFormat {
    public final int width;
    public final int height;

    public TrackFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Pixel count, or -1 when a dimension is unknown. */
    public int pixelCount() {
        // 640 by 480 gives 307200; a zero or negative side gives -1; sides whose product passes
        // Integer.MAX_VALUE wrap around.
        return width > 0 && height > 0 ? width * height : -1;
    }
}
