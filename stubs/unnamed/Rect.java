// Stand-in for androidx.compose.ui.geometry.Rect (only the members this project calls).
package unnamed;

public class Rect {
    public long size() {
        // Always 0 here; Compose packs the rect's width and height.
        return 0L;
    }
}
