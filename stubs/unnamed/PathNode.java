// Stand-in for androidx.compose.ui.graphics.vector.PathNode (one command of a vector path).
package unnamed;

public class PathNode {
    /** PathNode.Close. */
    public static final PathNode CLOSE = new PathNode();

    protected PathNode() {
    }
}
