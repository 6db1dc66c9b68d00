// Stand-in for androidx.compose.ui.unit.Density (only the members this project calls).
package unnamed;

public interface DensityInfo {
    public float toDp(int px);
}
