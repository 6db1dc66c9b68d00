// Stand-in for androidx.compose.ui.BiasAlignment.Vertical (a Row's vertical alignment: -1 top, 0 center, 1 bottom).
// R8 named it HorizontalBias; it is the same thing as VerticalAlignment.
package unnamed;

import android.view.Gravity;

public final class HorizontalBias extends VerticalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        // Snaps any bias to one of three gravities, while BiasAlignment places biases between -1
        // and 1 proportionally.
        super(bias < 0 ? Gravity.TOP : bias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        this.bias = bias;
    }
}
