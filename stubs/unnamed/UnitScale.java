// Stand-in for androidx.compose.ui.unit.DensityImpl (only the members this project calls).
package unnamed;

public class UnitScale implements DensityInfo {
    public final float density;
    public final float fontScale;

    public UnitScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float toDp(int px) {
        return px / density;
    }
}
