// Stand-in for androidx.compose.ui.layout.MeasurePolicy as RootLogUtils names it (only the members this project calls).
package unnamed;

public interface LayoutRule extends MeasurePolicy {
}
