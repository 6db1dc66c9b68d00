// Stand-in for androidx.compose.ui.layout.LayoutIdParentData (only the members this project calls).
package unnamed;

public final class LayoutIdData {
    public final Object layoutId;

    public LayoutIdData(Object layoutId) {
        this.layoutId = layoutId;
    }
}
