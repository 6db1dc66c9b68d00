// Stand-in for androidx.compose.foundation.layout.PaddingValuesElement (only the members this project calls).
package unnamed;

/** Padding taken from PaddingValues (for a left-to-right layout), laid out as Modifiers.Padding. */
public final class PaddingValuesModifier extends Modifiers.Padding {
    public final PaddingSource paddingValues;

    public PaddingValuesModifier(PaddingSource paddingValues) {
        super(paddingValues.calculateLeftPadding(LayoutDirection.Ltr), paddingValues.calculateTopPadding(), paddingValues.calculateRightPadding(LayoutDirection.Ltr),
                paddingValues.calculateBottomPadding());
        this.paddingValues = paddingValues;
    }
}
