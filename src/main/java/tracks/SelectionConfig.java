/*
 * Mutable target size and orientation flag; the fields are public and not final, so a change shows
 * to every holder of a shared config.
 */
package tracks;

/** Track selection config: the target size, and whether its sides may be swapped. */
public class SelectionConfig {
    public int targetWidth;
    public int targetHeight;
    public boolean orientationMayChange;

    public SelectionConfig(int targetWidth, int targetHeight, boolean orientationMayChange) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.orientationMayChange = orientationMayChange;
    }
}
