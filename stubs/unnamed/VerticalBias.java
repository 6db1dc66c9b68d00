// Stand-in for androidx.compose.ui.BiasAlignment.Horizontal (a Column's horizontal alignment: -1 start, 0 center, 1 end).
package unnamed;

import android.view.Gravity;

public final class VerticalBias {
    public final float bias;
    /** android.view.Gravity of this alignment. */
    public final int gravity;

    public VerticalBias(float bias) {
        this.bias = bias;
        // Only the sign counts here: a bias of -0.5 gives start, where BiasAlignment would place
        // the content a quarter of the way across.
        this.gravity = bias < 0 ? Gravity.START : bias > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    }
}
