// Stand-in for androidx.compose.ui.platform.AndroidTextToolbar (only the members this project calls).
package unnamed;

public class ActionModeHolder {
    /** The view that starts the action mode. */
    public android.view.View activity;
    /** The current action mode, or null. */
    public android.view.ActionMode actionMode;
}
