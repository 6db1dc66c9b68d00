// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder (only the members this project calls).
package unnamed;

import java.util.ArrayList;

public final class VectorPathBuilder {
    public final ArrayList nodes = new ArrayList();

    public VectorPathBuilder(byte unused) {
    }

    public final VectorPathBuilder moveTo(float x, float y) {
        nodes.add(new MoveTo(x, y));
        return this;
    }

    public final VectorPathBuilder horizontalLineToRelative(float dx) {
        nodes.add(new RelativeLine(dx, 0.0F));
        return this;
    }

    public final VectorPathBuilder verticalLineToRelative(float dy) {
        nodes.add(new RelativeLine(0.0F, dy));
        return this;
    }

    /** PathNode.MoveTo. */
    public static final class MoveTo extends PathNode {
        public final float x;
        public final float y;

        public MoveTo(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /** PathNode.RelativeHorizontalTo / RelativeVerticalTo, kept as one offset. */
    public static final class RelativeLine extends PathNode {
        public final float dx;
        public final float dy;

        public RelativeLine(float dx, float dy) {
            this.dx = dx;
            this.dy = dy;
        }
    }
}
