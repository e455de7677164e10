/*
 * Wraps a path string; empty is the shared empty path, which every path starts with.
 */
package sync;

public class NodePath {
    public static final NodePath empty = new NodePath("");

    public final String path;

    public NodePath(String path) {
        this.path = path;
    }
}
