// Stand-in for androidx.compose.ui.platform.FloatingTextActionModeCallback (only the members this project calls).
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class ActionModeWrapper extends ActionMode.Callback2 {
    public final ActionModeStartupListener callback;

    public ActionModeWrapper(ActionModeStartupListener callback) {
        this.callback = callback;
    }

    /**
     * Always false, so no action mode starts; Compose's returns true after building menu.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
