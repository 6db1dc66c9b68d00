// Stand-in for androidx.compose.ui.graphics.Color (boxed) (only the members this project calls).
package unnamed;

public class ColorHolder {
    public long value;
}
