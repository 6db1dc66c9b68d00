// Stand-in for androidx.activity.EdgeToEdge (only the members this project calls).
package unnamed;

import android.app.Activity;

public class EdgeToEdgeUtil {
    /** Lets the content draw behind the system bars (what EdgeToEdge.enable does on API 35). */
    public static void enable(Activity activity) {
        // EdgeToEdge.enable also makes the bars transparent and sets icon contrast.
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
