// Stand-in for androidx.compose.foundation.layout.FillElement (only the members this project calls).
package unnamed;

public final class FillModifier implements ComposeModifier {
    public final boolean width;
    public final boolean height;

    public FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void applyTo(UiNode node) {
        // There is no fill fraction here, while FillElement scales the fill by its fraction.
        node.fillWidth |= width;
        node.fillHeight |= height;
    }
}
