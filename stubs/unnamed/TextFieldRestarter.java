// Stand-in for the restart lambda of material3 OutlinedTextField (RootLogUtils.renderLabelText) (only the members this project calls).
package unnamed;

public final class TextFieldRestarter implements SuspendAction {
    public final String value;
    public final Callback1 onValueChange;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final TextStyleSpec textStyle;
    public final SlotContent label;
    public final SlotContent placeholder;
    public final SlotContent supportingText;
    public final boolean isError;
    public final VisualTransform visualTransformation;
    public final KeyOptions keyboardOptions;
    public final KeyActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final ShapeSpec shape;
    public final FieldColors colors;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldRestarter(String value, Callback1 onValueChange, ComposeModifier modifier, boolean enabled,
            TextStyleSpec textStyle, SlotContent label, SlotContent placeholder, SlotContent supportingText, boolean isError,
            VisualTransform visualTransformation, KeyOptions keyboardOptions, KeyActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, ShapeSpec shape, FieldColors colors, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        RootLogUtils.renderLabelText(value, onValueChange, modifier, enabled, textStyle, label, placeholder, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors,
                (ComposerRuntime) composer, changed | 1, changed1, defaults);
        return Unit.INSTANCE;
    }
}
