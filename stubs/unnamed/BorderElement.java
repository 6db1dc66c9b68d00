// Stand-in for androidx.compose.foundation.BorderModifierNodeElement (border width, brush and shape).
package unnamed;

/**
 * Equality is identity here, unlike Compose's field-comparing BorderModifierNodeElement.
 */
public final class BorderElement implements ComposeModifier {
    public final float width;
    public final SolidFill brush;
    public final ShapeSpec shape;

    public BorderElement(float width, SolidFill brush, ShapeSpec shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
