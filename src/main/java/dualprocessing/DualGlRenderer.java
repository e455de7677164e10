/*
 * Renderer for two textures. The base GlRenderer receives only the primary id, and the secondary
 * id is kept here.
 */
package dualprocessing;

import processing.GlRenderer;

public class DualGlRenderer extends GlRenderer {
    public final int primaryTextureId;
    public final int secondaryTextureId;

    public DualGlRenderer(int primaryTextureId, int secondaryTextureId) {
        super(primaryTextureId);
        this.primaryTextureId = primaryTextureId;
        this.secondaryTextureId = secondaryTextureId;
    }
}
