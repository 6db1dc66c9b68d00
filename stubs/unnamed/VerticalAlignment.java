// Stand-in for androidx.compose.ui.Alignment.Vertical (only the members this project calls).
package unnamed;

public class VerticalAlignment {
    /** android.view.Gravity of this alignment. */
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
