// Stand-in for androidx.compose.ui.graphics.GraphicsContext (only the members this project calls).
package unnamed;

public interface FocusHandler {
}
