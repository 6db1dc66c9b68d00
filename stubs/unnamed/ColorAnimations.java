// Stand-in for androidx.compose.animation.animateColorAsState. The stand-in does not animate: the state holds the
// target colour (boxed as ColorConstants).
package unnamed;

public final class ColorAnimations {
    public static ValueState animateColor(long target, FiniteSpec spec, ComposerRuntime composer) {
        ColorConstants value = new ColorConstants(target);
        return () -> value;
    }
}
