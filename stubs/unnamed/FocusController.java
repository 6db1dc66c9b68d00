// Stand-in for androidx.compose.ui.focus.FocusOwner (only the members this project calls).
package unnamed;

public interface FocusController {
    FocusTarget activeTarget();
}
