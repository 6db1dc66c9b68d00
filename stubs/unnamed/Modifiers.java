// Stand-in for androidx.compose.foundation modifiers (background, clickable, padding, scroll) and
// material3 Surface (only the members this project calls).
package unnamed;

import android.widget.FrameLayout;

public class Modifiers {
    /** Two modifiers applied one after the other (androidx.compose.ui.CombinedModifier). */
    public static final class Chain implements ComposeModifier {
        public final ComposeModifier outer;
        public final ComposeModifier inner;

        public Chain(ComposeModifier outer, ComposeModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }

    /** Padding in dp. Before a background it acts as a margin, after it as the view's padding. */
    public static class Padding implements ComposeModifier {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** A background colour (a packed Compose colour); the shape is not drawn. */
    public static final class Background implements ComposeModifier {
        public final long color;
        public final Object shape;

        public Background(long color, Object shape) {
            this.color = color;
            this.shape = shape;
        }

        @Override
        public void applyTo(UiNode node) {
            node.view().setBackgroundColor(ColorUtils.toColorInt(color));
        }
    }

    /** A click handler (a Function0). */
    public static final class Clickable implements ComposeModifier {
        public final boolean enabled;
        public final ValueProvider onClick;

        public Clickable(boolean enabled, ValueProvider onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }

        @Override
        public void applyTo(UiNode node) {
            final ValueProvider action = onClick;
            node.view().setOnClickListener(v -> {
                if (action != null) {
                    action.get();
                }
            });
            node.view().setEnabled(enabled);
        }
    }

    /** Makes the node's view scroll vertically (a ScrollView around it). */
    public static final class VerticalScroll implements ComposeModifier {
        public final Object state;

        public VerticalScroll(Object state) {
            this.state = state;
        }
    }

    /** Fills the parent's width and/or height. */
    public static final class Fill implements ComposeModifier {
        public final boolean width;
        public final boolean height;

        public Fill(boolean width, boolean height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void applyTo(UiNode node) {
            node.fillWidth |= width;
            node.fillHeight |= height;
        }
    }

    /** A fixed width and/or height in dp (NaN = not set). */
    public static final class Size implements ComposeModifier {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void applyTo(UiNode node) {
            if (!Float.isNaN(width)) {
                node.widthDp = width;
            }
            if (!Float.isNaN(height)) {
                node.heightDp = height;
            }
        }
    }

    /** A content description on the node's view (semantics). */
    public static final class Description implements ComposeModifier {
        public final String text;

        public Description(String text) {
            this.text = text;
        }

        @Override
        public void applyTo(UiNode node) {
            node.view().setContentDescription(text);
        }
    }

    /** The node's place in a Box / Column / Row parent (android.view.Gravity). */
    public static final class Align implements ComposeModifier {
        public final int gravity;

        public Align(int gravity) {
            this.gravity = gravity;
        }

        @Override
        public void applyTo(UiNode node) {
            node.gravity = gravity;
        }
    }

    static ComposeModifier base(ComposeModifier m) {
        return m == null ? ModifierCompanion.INSTANCE : m;
    }

    public static ComposeModifier background(ComposeModifier m, long color, Object shape) {
        return base(m).then(new Background(color, shape));
    }

    /** clickable$default: bit 1 of mask means `enabled` was left at its default (true). */
    public static ComposeModifier clickable(ComposeModifier m, boolean enabled, Object label, ValueProvider onClick,
            int mask) {
        // The label is dropped, while Compose's onClickLabel names the click action for
        // accessibility.
        return base(m).then(new Clickable((mask & 1) != 0 || enabled, onClick));
    }

    public static ComposeModifier paddingAll(ComposeModifier m, float all) {
        return base(m).then(new Padding(all, all, all, all));
    }

    public static ComposeModifier paddingSymmetric(ComposeModifier m, float horizontal, float vertical) {
        return base(m).then(new Padding(horizontal, vertical, horizontal, vertical));
    }

    public static ComposeModifier padding(ComposeModifier m, float start, float top, float end, float bottom) {
        return base(m).then(new Padding(start, top, end, bottom));
    }

    public static ComposeModifier verticalScroll(ComposeModifier m, Object state) {
        return base(m).then(new VerticalScroll(state));
    }

    public static ComposeModifier description(ComposeModifier m, String text) {
        return base(m).then(new Description(text));
    }

    /**
     * material3 Surface: a box filling its modifier's size, with the surface colour as background,
     * holding `content` (a composable Function2).
     */
    public static void surface(ComposeModifier m, Object shape, long contentColor, Object border, Object content,
            ComposerRuntime composer, int changed) {
        // The colour is picked from contentColor (onBackground gives background, anything else
        // surfaceContainer), border is never drawn and contentColor is not provided to the
        // content, whereas material3 Surface takes its colour as an argument, draws the border and
        // provides contentColor through LocalContentColor.
        composer.startReplaceGroup(-513881741);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        long color = contentColor == colors.onBackground ? colors.background : colors.surfaceContainer;
        composer.startViewNode(() -> new FrameLayout(composer.context),
                new Background(color, shape).then(base(m)));
        ComposableLambda.call2(content, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }
}
