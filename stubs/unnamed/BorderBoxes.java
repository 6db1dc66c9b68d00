// Stand-in for androidx.compose.material3.Surface as HongGuoHelpers' Card calls it (only the members this project calls).
package unnamed;

public final class BorderBoxes {
    private BorderBoxes() {
    }

    /**
     * Surface: a box with the modifier, then the container colour as its background (so padding in
     * the modifier stays outside it) and the shadow elevation, holding content (a Function2).
     */
    public static void render(ComposeModifier modifier, ShapeSpec shape, long color, long contentColor,
            float shadowElevation, ContentSlot content, ComposerRuntime composer, int changed, int changed1) {
        composer.startReplaceGroup(-2126537006);
        UiNode node = composer.startViewNode(() -> new android.widget.FrameLayout(composer.context),
                Modifiers.base(modifier).then(new Modifiers.Background(color, shape)));
        node.view().setElevation(shadowElevation * node.density());
        // The contentColor argument is not provided to the content here, unlike material3 Surface,
        // which sets LocalContentColor to it.
        ComposableLambda.call2(content, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }
}
