// Stand-in for androidx.compose.ui.geometry.Rect (only the members this project calls).
package unnamed;

public class LookaheadPlaceable {
    public LookaheadPlaceable withSize(long offset) {
        return this;
    }
}
