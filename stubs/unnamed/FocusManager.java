// Stand-in for androidx.compose.ui.focus.FocusManager (only the members this project calls).
package unnamed;

public interface FocusManager {
    void clearFocus(boolean force);
}
