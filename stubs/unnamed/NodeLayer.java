// Stand-in for androidx.compose.ui.node.OwnedLayer (only the members this project calls).
package unnamed;

public interface NodeLayer {
}
