// Stand-in for an R8-merged holder of unrelated statics: Compose colour conversion (ColorKt.toArgb),
// rememberComposableLambda, ... (only the members this project calls).
package unnamed;

public class ColorUtils {
    /** The ARGB int of a packed Compose colour (sRGB: ARGB in the upper 32 bits). */
    public static int toColorInt(long color) {
        if ((color & 0x3FL) == 0) {
            return (int) (color >>> 32);
        }
        // Non-sRGB colours also just give their upper 32 bits here; Compose's toArgb converts them
        // to sRGB first.
        return (int) (color >>> 32);
    }

    public static Object rememberComposable(int key, Object block, ComposerRuntime composer) {
        return ComposeUtils.rememberLambda(key, block, composer);
    }

    /** ArcSplineKt's shared percentage cache. */
    public static final float[] scratch = new float[91];

    /** requireLayoutCoordinates of a modifier node: the stand-in has no coordinators. */
    public static LookaheadContext findLookaheadContext(Object node) {
        return new LookaheadContext();
    }

    /** requireLayoutNode of a modifier node: the stand-in has no layout tree. */
    public static LayoutTreeNode requireNode(Object node) {
        return null;
    }
}
