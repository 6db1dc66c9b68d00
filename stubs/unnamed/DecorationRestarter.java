// Stand-in for the restart lambda of material3 OutlinedTextFieldLayout (RootLogUtils.renderTextFieldWithDecorations) (only the members this project calls).
package unnamed;

public final class DecorationRestarter implements SuspendAction {
    public final SlotContent textField;
    public final HintContent hint;
    public final SlotContent label;
    public final SlotContent leading;
    public final SlotContent trailing;
    public final SlotContent prefix;
    public final SlotContent suffix;
    public final boolean singleLine;
    public final DecorState state;
    public final ProgressSource labelProgress;
    public final Callback1 onLabelMeasured;
    public final SuspendAction container;
    public final SlotContent supporting;
    public final PaddingSpec padding;
    public final int changed;
    public final int changed1;

    public DecorationRestarter(SlotContent textField, HintContent hint, SlotContent label, SlotContent leading,
            SlotContent trailing, SlotContent prefix, SlotContent suffix, boolean singleLine, DecorState state,
            ProgressSource labelProgress, Callback1 onLabelMeasured, SuspendAction container, SlotContent supporting,
            PaddingSpec padding, int changed, int changed1) {
        this.textField = textField;
        this.hint = hint;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.state = state;
        this.labelProgress = labelProgress;
        this.onLabelMeasured = onLabelMeasured;
        this.container = container;
        this.supporting = supporting;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The flags go through raw, while Compose compiler restart lambdas wrap both in
        // updateChangedFlags before the call.
        RootLogUtils.renderTextFieldWithDecorations(textField, hint, label, leading, trailing, prefix, suffix, singleLine, state,
                labelProgress, onLabelMeasured, container, supporting, padding, (ComposerRuntime) composer, changed | 1, changed1);
        return Unit.INSTANCE;
    }
}
