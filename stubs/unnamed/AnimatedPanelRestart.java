// Stand-in for the restart lambda of material3 TextFieldDefaults.Container (LogStore.renderAnimatedPanel): calls it
// again with the same arguments.
package unnamed;

public final class AnimatedPanelRestart implements SuspendAction {
    public final LogStore owner;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSourceRef interactionSource;
    public final ComposeModifier modifier;
    public final FieldColors colors;
    public final ShapeSpec shape;
    public final float focusedIndicatorThickness;
    public final float unfocusedIndicatorThickness;
    public final int changed;
    public final int defaults;

    public AnimatedPanelRestart(LogStore owner, boolean enabled, boolean isError, InteractionSourceRef interactionSource,
            ComposeModifier modifier, FieldColors colors, ShapeSpec shape, float focusedIndicatorThickness,
            float unfocusedIndicatorThickness, int changed, int defaults) {
        this.owner = owner;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedIndicatorThickness = focusedIndicatorThickness;
        this.unfocusedIndicatorThickness = unfocusedIndicatorThickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        owner.renderAnimatedPanel(enabled, isError, interactionSource, modifier, colors, shape,
                focusedIndicatorThickness, unfocusedIndicatorThickness, (ComposerRuntime) composer, changed | 1,
                defaults);
        return Unit.INSTANCE;
    }
}
