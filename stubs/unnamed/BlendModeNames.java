// Stand-in for an R8-merged holder of unrelated statics (only the members this project calls).
package unnamed;

import java.util.List;
import java.util.Collections;

public class BlendModeNames {
    public static final Object EMPTY_SLOT = new Object();

    public static final Object EMPTY_MARKER = new Object();

    /**
     * Gives the mode number as text, whereas Compose's BlendMode names modes such as SrcOver.
     */
    public static String nameOf(int mode) {
        return String.valueOf(mode);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static void clearSlot(Object[] slots, long index, Object value) {
        slots[((int) index) & (slots.length - 1)] = value;
    }

    /** Icons used by the rule editor's top bar (ImageVector identities; the icon stand-in shows a placeholder). */
    public static final Object toolbarIcon = "Icons.AutoMirrored.Filled.ArrowBack";
    /** RectangleShape. */
    public static final ShapeSpec RECTANGLE_SHAPE = new ShapeSpec() {
    };
    /** Illuminant.D50 white point. */
    public static final WhitePoint sRgbPrimaries = null;

    public static java.util.List listOf(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    public static java.util.List asList(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** kotlin.io writeBytes. */
    public static void writeBytes(java.io.File file, byte[] bytes) throws java.io.IOException {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
