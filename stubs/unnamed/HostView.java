// Stand-in for androidx.compose.ui.platform.AndroidComposeView (only the members this project calls).
package unnamed;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
