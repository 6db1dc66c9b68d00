// Stand-in for androidx.compose.ui.layout.MeasureResult (only the members this project calls).
package unnamed;

public interface MeasureResult {
}
