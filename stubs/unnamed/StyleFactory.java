// Stand-in for androidx.compose.foundation.layout.rowMeasurePolicy (only the members this project calls).
package unnamed;

public final class StyleFactory {
    public static StyleHolder create(Object arrangement, HorizontalBias verticalAlignment, ComposerRuntime composer,
            int changed) {
        // This builds a new policy on each call, while Compose's rowMeasurePolicy remembers it.
        return new StyleHolder(arrangement, verticalAlignment);
    }
}
