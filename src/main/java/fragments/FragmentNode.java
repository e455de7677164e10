/*
 * Fragment node that exposes its animation info object.
 */
package fragments;

public class FragmentNode {
    public Object animationInfo;

    public Object getAnimationInfo() {
        return animationInfo;
    }
}
