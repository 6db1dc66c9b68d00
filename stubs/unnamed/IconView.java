// Stand-in for material3 IconKt.Icon(ImageVector, String, Modifier, long) and IconButton: the icon is a
// placeholder view (a glyph for the icon's name) carrying its content description.
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class IconView {
    private IconView() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void draw(ImageVector icon, String contentDescription, ComposeModifier modifier, long tint,
            ComposerRuntime composer, int changed, int defaults) {
        show(icon, contentDescription, modifier, tint, composer);
    }

    /** Draws the placeholder of `icon` (an ImageVector or an icon name). tint 0 or 16: the content colour. */
    public static void show(Object icon, String contentDescription, ComposeModifier modifier, long tint,
            ComposerRuntime composer) {
        composer.startReplaceGroup(-126890956);
        TextView view = (TextView) composer.emitView(() -> {
            TextView v = new TextView(composer.context);
            v.setGravity(Gravity.CENTER);
            v.setTextSize(20f);
            return v;
        }, Modifiers.base(modifier).then(new Modifiers.Size(24f, 24f)));
        // A click on the icon is a click on the icon button (or row) that holds it.
        view.setOnClickListener(IconView::clickHolder);
        String glyph = glyphOf(icon);
        if (!glyph.contentEquals(view.getText())) {
            view.setText(glyph);
        }
        view.setContentDescription(contentDescription);
        // The fallback is the theme's onSurface, while the default tint of Material3's Icon is
        // LocalContentColor.
        long color = tint == 0L || tint == 16L ? ((ColorPalette) composer.consume(ThemeLocals.COLORS)).onSurface : tint;
        view.setTextColor(ColorUtils.toColorInt(color));
        composer.endGroup(false);
    }

    /** IconButton(onClick, enabled) { content }: a clickable 48 dp box around the icon. */
    public static void iconButton(ValueProvider onClick, boolean enabled, Object content, ComposerRuntime composer,
            int changed) {
        composer.startReplaceGroup(1256409632);
        UiNode node = composer.startViewNode(() -> {
            return new FrameLayout(composer.context);
        }, new Modifiers.Size(48f, 48f));
        View box = node.view();
        // The 24 dp icon sits in the middle of the 48 dp touch target.
        int inset = node.px(12f);
        box.setPadding(inset, inset, inset, inset);
        box.setEnabled(enabled);
        box.setAlpha(enabled ? 1f : 0.38f);
        box.setOnClickListener(enabled ? v -> onClick.get() : null);
        box.setClickable(enabled);
        ComposableLambda.call2(content, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }

    private static void clickHolder(View icon) {
        ViewParent p = icon.getParent();
        while (p instanceof View) {
            View v = (View) p;
            if (v.hasOnClickListeners()) {
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            }
            p = v.getParent();
        }
    }

    /** A glyph for the icons this project names. */
    public static String glyphOf(Object icon) {
        String name = icon instanceof ImageVector ? ((ImageVector) icon).name : String.valueOf(icon);
        if (name.contains("ArrowBack")) {
            return "\u2190";
        }
        if (name.contains("Add")) {
            return "+";
        }
        if (name.contains("MoreVert")) {
            return "\u22ee";
        }
        if (name.contains("Delete") || name.contains("Close")) {
            return "\u2715";
        }
        if (name.contains("KeyboardArrowUp")) {
            return "\u25b4";
        }
        if (name.contains("KeyboardArrowDown") || name.contains("ExpandMore")) {
            return "\u25be";
        }
        return "\u2022";
    }
}
