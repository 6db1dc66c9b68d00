// Stand-in for androidx.compose.foundation.lazy.LazyListBeyondBoundsState (only the members this project calls).
package unnamed;

public final class ScrollConnection {
    public final EditorState state;

    public ScrollConnection(EditorState state) {
        this.state = state;
    }
}
