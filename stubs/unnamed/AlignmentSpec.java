// Stand-in for androidx.compose.ui.Alignment (only the members this project calls).
package unnamed;

public interface AlignmentSpec {
}
