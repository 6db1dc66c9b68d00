package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Packs several small actions into one UnaryFunction, with kind choosing what invoke does with the
 * captured target and the two ints. Kinds 0 and 2 place a Placeable at (startX, startY). Kind 1,
 * set by the three-argument constructor, centres the Placeable in an area startX wide and startY
 * high. Any other kind treats startX and startY as a text range: it builds that range's selection
 * path, moves it down to the paragraph's top and adds it to a PathCollector. Every kind returns
 * Unit.
 */
public final class PaintAction implements UnaryFunction {
    public final byte kind;
    public final int startX;
    public final Object target;
    public final int startY;

    public PaintAction(Object target, int startX, int startY, byte kind) {
        this.kind = kind;
        this.target = target;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * For kinds 0 to 2, argument must be a PlacementScope. Otherwise it must be a ParagraphInfo.
     */
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int y = this.startY;
        int x = this.startX;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Placeable placeable = (Placeable) target;
                PlacementScope.place((PlacementScope) argument, placeable, x, y);
                return unit;
            }
            case 1: {
                Placeable placeable = (Placeable) target;
                // Example: an area 100 wide holding a placeable 40 wide gives x = 30. A placeable
                // larger than the area gets a negative offset.
                PlacementScope.place((PlacementScope) argument, placeable, Maths.roundToInt((x - placeable.width) / 2.0f), Maths.roundToInt((y - placeable.height) / 2.0f));
                return unit;
            }
            case 2: {
                Placeable placeable = (Placeable) target;
                PlacementScope.place((PlacementScope) argument, placeable, x, y);
                return unit;
            }
            default: {
                PathCollector collector = (PathCollector) target;
                ParagraphInfo info = (ParagraphInfo) argument;
                TextParagraph paragraph = info.paragraph;
                // startX and startY are offsets in the full text, converted here to offsets within
                // this paragraph.
                int start = info.toLocalIndex(x);
                int end = info.toLocalIndex(y);
                CharSequence text = paragraph.text;
                // A reversed or out-of-range range is only reported here; the path is still built
                // afterwards.
                if (start < 0 || start > end || end > text.length()) {
                    ErrorReporter.report("start(" + start + ") or end(" + end + ") is out of range [0.." + text.length() + "], or start > end!");
                }
                Path path = new Path();
                TextLayoutWrapper layout = paragraph.layout;
                layout.layout.getSelectionPath(start, end, path);
                int topPadding = layout.topPadding;
                // The selection path is shifted down by the layout's top padding. The shift is
                // skipped when the padding is zero or the path is empty.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                float top = info.top;
                // x = 0 and y = top, packed as two float bit patterns
                long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                Matrix matrix = new Matrix();
                // Translates by (0, top), which moves the paragraph-local path to the paragraph's
                // vertical position within the whole text.
                matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
                path.transform(matrix);
                // intBitsToFloat(0) is 0.0, so the path is added with no further offset.
                collector.path.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                return unit;
            }
        }
    }

    /**
     * This constructor always uses kind 1, the centring case.
     */
    public PaintAction(int startX, Placeable placeable, int startY) {
        this.kind = 1;
        this.startX = startX;
        this.target = placeable;
        this.startY = startY;
    }
}
