// Stand-in for androidx.compose.material3.Text (only the members this project calls).
// A TextView: the text, its colour (else the style's, else the theme's onSurface), font size in sp,
// max lines and ellipsis. onTextLayout (a Function1) is called with the TextView after each layout.
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViews {
    public static void text(String text, ComposeModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1 onTextLayout, Object style, ComposerRuntime composer,
            int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-2055108902);
        TextView view = (TextView) composer.emitView(() -> new TextView(composer.context), modifier);
        TextStyling s = style instanceof TextStyling ? (TextStyling) style : null;
        // fontStyle, fontWeight, letterSpacing, decoration, softWrap and minLines are not applied
        // here, unlike material3, and bold comes only from the style.
        float sp = LayoutUtils.spValue(fontSize);
        if (Float.isNaN(sp)) {
            sp = LayoutUtils.spValue(lineHeight);
        }
        if (Float.isNaN(sp) && s != null && s.fontSizeSp > 0) {
            sp = s.fontSizeSp;
        }
        show(view, text, color, s, Float.isNaN(sp) ? 14f : sp, overflow, maxLines, onTextLayout, composer);
        composer.endGroup(false);
    }

    /** Sets a TextView as Text would draw it. color: packed Compose colour (0 or 16 = not set). */
    public static void show(TextView view, CharSequence text, long color, TextStyling style, float sp, int overflow,
            int maxLines, Function1 onTextLayout, ComposerRuntime composer) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
        long c = color;
        if (c == 0L || c == 16L) {
            c = style != null && style.color != 16L && style.color != 0L ? style.color
                    : ((ColorPalette) composer.consume(ThemeLocals.COLORS)).onSurface;
        }
        view.setTextColor(ColorUtils.toColorInt(c));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTypeface(null, style != null && style.bold ? Typeface.BOLD : Typeface.NORMAL);
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setEllipsize(overflow == 2 && maxLines > 0 && maxLines != Integer.MAX_VALUE ? TextUtils.TruncateAt.END : null);
        Object old = view.getTag(R_TAG_LAYOUT);
        if (old instanceof android.view.View.OnLayoutChangeListener) {
            view.removeOnLayoutChangeListener((android.view.View.OnLayoutChangeListener) old);
            view.setTag(R_TAG_LAYOUT, null);
        }
        if (onTextLayout != null) {
            // This runs on every layout change of the view, with the TextView, not once per text
            // layout with a TextLayoutResult as in material3.
            android.view.View.OnLayoutChangeListener l = (v, a, b, cc, d, e, f, g, h) -> onTextLayout.invoke(v);
            view.addOnLayoutChangeListener(l);
            view.setTag(R_TAG_LAYOUT, l);
        }
    }

    /** View tag key under which the layout listener is kept. */
    static final int R_TAG_LAYOUT = 0x7f0f0001;
}
