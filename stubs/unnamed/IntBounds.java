// Stand-in for androidx.compose.ui.unit.IntRect (only the members this project calls).
package unnamed;

public class IntBounds {
}
