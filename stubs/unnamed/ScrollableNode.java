// Stand-in for androidx.compose.ui.semantics.SemanticsNode (only the members this project calls).
package unnamed;

public class ScrollableNode {
}
