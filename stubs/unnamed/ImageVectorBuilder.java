// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder (only the members this project calls).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final ArrayList paths = new ArrayList();

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // Viewport, tint and autoMirror are dropped here; Compose keeps them.
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    /** ImageVector.Builder.addPath$default(builder, pathData, fill). */
    public static void addPath(ImageVectorBuilder builder, List nodes, SolidColor fill) {
        // The fill is ignored here; Compose keeps it on the path.
        builder.paths.add(new ArrayList(nodes));
    }

    public final ImageVector build() {
        return new ImageVector(name, defaultWidth, defaultHeight, paths);
    }
}
