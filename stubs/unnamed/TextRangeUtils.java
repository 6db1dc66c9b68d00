// Stand-in for androidx.compose.ui.text.TextRange helpers (only the members this project calls).
package unnamed;

public final class TextRangeUtils {
    // A range packs start in the high and end in the low 32 bits; this returns the larger one.
    public static int end(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
