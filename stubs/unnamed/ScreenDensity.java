// Stand-in for androidx.compose.ui.unit.Density (only the members this project calls).
package unnamed;

public class ScreenDensity {
    public final float density;
    public final float fontScale;

    public ScreenDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float toDp(int px) {
        return px / density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
