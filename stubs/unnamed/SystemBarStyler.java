// Stand-in for androidx.activity.EdgeToEdgeImpl (only the members this project calls).
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarStyler {
    /**
     * The body is empty here, while androidx sets the window's system bar colours and appearance.
     */
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }
}
