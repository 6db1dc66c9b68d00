// Stand-in for androidx.compose.runtime.SlotReader (only the members this project calls).
package unnamed;

public final class SlotTreeNode {
    public int[] groups = new int[0];

    public boolean isLeaf(int index) {
        return false;
    }

    public Object leafAt(int index) {
        return null;
    }
}
