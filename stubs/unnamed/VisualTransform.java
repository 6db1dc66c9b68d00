// Stand-in for androidx.compose.ui.text.input.VisualTransformation (only the members this project calls).
package unnamed;

public interface VisualTransform {
}
