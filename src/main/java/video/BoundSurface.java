/*
 * Holds the surface target, fixed once constructed.
 */
package video;

public class BoundSurface {
    public final SurfaceTarget target;

    public BoundSurface(SurfaceTarget target) {
        this.target = target;
    }
}
