// Stand-in for androidx.compose.foundation.layout.Spacer and TextUnitKt (only the members this project calls).
package unnamed;

public class LayoutUtils {
    /** Spacer(modifier): an empty view sized by the modifier. */
    public static void spacer(ComposerRuntime composer, ComposeModifier modifier) {
        composer.emitView(() -> new android.view.View(composer.context), modifier);
    }

    /** TextUnit of `value` sp, packed as Compose packs it (unit type Sp in the upper 32 bits). */
    public static long sp(int value) {
        return sp((float) value);
    }

    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** The sp value of a packed TextUnit, or NaN when it is not in sp. */
    public static float spValue(long textUnit) {
        if ((textUnit & 0xFF00000000L) != 0x100000000L) {
            return Float.NaN;
        }
        return Float.intBitsToFloat((int) textUnit);
    }
}
