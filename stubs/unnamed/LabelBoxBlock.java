// Stand-in for the restart lambda of material3 Card (HongGuoHelpers.renderLabelBox) (only the members this project calls).
package unnamed;

public final class LabelBoxBlock implements SuspendAction {
    public final ComposeModifier modifier;
    public final ShapeSpec shape;
    public final ColorPair colors;
    public final DpSize elevation;
    public final ContentSlot content;
    public final int changed;

    /**
     * The kind argument is ignored and not kept.
     */
    public LabelBoxBlock(ComposeModifier modifier, ShapeSpec shape, ColorPair colors, DpSize elevation,
            ContentSlot content, int changed, byte kind) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        HongGuoHelpers.renderLabelBox(modifier, shape, colors, elevation, content, (ComposerRuntime) composer,
                this.changed | 1);
        return Unit.INSTANCE;
    }
}
