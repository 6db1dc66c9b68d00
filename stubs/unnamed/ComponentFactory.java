// Stand-in for androidx.compose.foundation.layout.columnMeasurePolicy (only the members this project calls).
package unnamed;

public final class ComponentFactory {
    public static ComponentNode create(Object arrangement, VerticalBias horizontalAlignment, ComposerRuntime composer,
            int changed) {
        return new ComponentNode(arrangement, horizontalAlignment);
    }
}
