// Stand-in for androidx.compose.ui.unit.Density (only the members this project calls).
package unnamed;

public interface DensityConverter {
    float toDp(int px);
}
