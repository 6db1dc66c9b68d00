// Stand-in for androidx.compose.ui.graphics.AndroidPath (only the members this project calls).
package unnamed;

import android.graphics.Path;

public class PathCollector {
    public final Path path = new Path();
}
