// Stand-in for androidx.compose.foundation.IndicationKt (only the members this project calls).
package unnamed;

public final class ModifierSource {
    private ModifierSource() {
    }

    /** Modifier.indication: the stand-in draws no indication, so the modifier is unchanged. */
    public static ComposeModifier indication(ComposeModifier modifier, PointerSource interactionSource,
            PointerFilter indication) {
        return modifier;
    }
}
