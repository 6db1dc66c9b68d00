// Stand-in for androidx.compose.foundation.layout.PaddingValuesElement (only the members this project calls).
package unnamed;

public final class PaddingValuesModifier implements ComposeModifier {
    public final PaddingSource paddingValues;

    public PaddingValuesModifier(PaddingSource paddingValues) {
        this.paddingValues = paddingValues;
    }

    /** The insets as space around the node (start, top, end, bottom, for a left-to-right layout). */
    @Override
    public void applyTo(UiNode node) {
        node.marginDp[0] += paddingValues.a(LayoutDirection.Ltr);
        node.marginDp[1] += paddingValues.c();
        node.marginDp[2] += paddingValues.b(LayoutDirection.Ltr);
        node.marginDp[3] += paddingValues.d();
    }
}
