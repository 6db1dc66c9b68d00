// Stand-in for androidx.compose.ui.Alignment.Companion (only the members this project calls).
package unnamed;

import android.view.Gravity;

public class Alignments {
    /** Alignment.Horizontal (Gravity). */
    public static final class Horizontal {
        public final int gravity;

        public Horizontal(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * Unlike Compose, where Top, CenterVertically and Bottom are bias alignments of -1, 0 and 1,
     * these hold Android Gravity flags.
     */
    public static final VerticalAlignment TOP = new VerticalAlignment(Gravity.TOP);
    public static final VerticalAlignment CENTER_VERTICAL = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(Gravity.BOTTOM);
    public static final Horizontal START = new Horizontal(Gravity.START);
    public static final Horizontal CENTER_HORIZONTAL = new Horizontal(Gravity.CENTER_HORIZONTAL);
    public static final Horizontal END = new Horizontal(Gravity.END);

    /** Gravity of an alignment object (Horizontal, VerticalAlignment), or -1. */
    public static int gravityOf(Object alignment) {
        if (alignment instanceof Horizontal) {
            return ((Horizontal) alignment).gravity;
        }
        if (alignment instanceof VerticalAlignment) {
            return ((VerticalAlignment) alignment).gravity;
        }
        return -1;
    }
}
