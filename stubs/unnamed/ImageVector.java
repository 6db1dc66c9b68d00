// Stand-in for androidx.compose.ui.graphics.vector.ImageVector (name, size and path nodes; never drawn).
package unnamed;

import java.util.List;

public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final List paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, List paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.paths = paths;
    }
}
