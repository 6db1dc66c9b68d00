// Stand-in for androidx.compose.ui.Alignment.Horizontal (only the members this project calls).
package unnamed;

public interface GestureConfig {
}
