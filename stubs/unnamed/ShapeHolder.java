// Stand-in for androidx.compose.ui.graphics.Shape (only the members this project calls).
package unnamed;

public interface ShapeHolder {
}
