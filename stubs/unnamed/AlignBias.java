// Stand-in for androidx.compose.ui.Alignment.Vertical (only the members this project calls).
package unnamed;

public interface AlignBias {
}
