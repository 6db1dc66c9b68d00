// Stand-in for androidx.compose.ui.layout.Remeasurement (only the members this project calls).
package unnamed;

public interface Remeasurement {
    void forceRemeasure();
}
