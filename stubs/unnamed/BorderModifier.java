// Stand-in for androidx.compose.foundation.BackgroundElement (Modifier.background(color, shape)) (only the members this project calls).
package unnamed;

public final class BorderModifier implements ComposeModifier {
    public final long color;
    public final ShapeSpec shape;

    public BorderModifier(long color, ShapeSpec shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public void applyTo(UiNode node) {
        // The shape is ignored, so the whole view is filled, unlike Compose, which fills only that
        // shape.
        node.view().setBackgroundColor(ColorUtils.toColorInt(color));
    }
}
