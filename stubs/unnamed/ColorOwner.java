// Stand-in for androidx.compose.ui.layout.LayoutNodeSubcompositionsState (only the members this project calls).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ColorOwner {
    public int currentIndex;
    public int postLookaheadIndex;
    public PackedMap precomposedSlots = new PackedMap();
    public Set reusableKeys = new HashSet();
    public LayoutNode root;
    public InputHandlerQueue slotIds;

    public void disposeFrom(int startIndex) {
    }
}
