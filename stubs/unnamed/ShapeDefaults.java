// Stand-in for androidx.compose.material3 LocalShapes and ShapesKt.getValue(ShapeKeyTokens) (only the members this project calls).
package unnamed;

public final class ShapeDefaults {
    public static final LocalKey LOCAL_SHAPES = new LocalKey(new ShapeSet());
    /** material3 ShapeKeyTokens.CornerMedium: 12 dp corners (the card shape). */
    public static final ShapeSpec MEDIUM = new RoundShapes.Rounded(12.0F);

    private ShapeDefaults() {
    }

    public static ShapeSpec shapeFor(Object token, ComposerRuntime composer) {
        // This ignores the token, while material3 looks the token up in the theme's shapes.
        return MEDIUM;
    }
}
