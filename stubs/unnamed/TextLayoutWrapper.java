// Stand-in for androidx.compose.ui.text.android.TextLayout (only the members this project calls).
package unnamed;

import android.text.Layout;

public class TextLayoutWrapper {
    public Layout layout;
    public int topPadding;
}
