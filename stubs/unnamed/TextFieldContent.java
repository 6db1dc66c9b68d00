// Stand-in for the body lambda of material3 OutlinedTextField: the label, an EditText (value in, onValueChange out) and the supporting text in a column.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class TextFieldContent implements SuspendAction {
    public final ComposeModifier modifier;
    public final SlotContent label;
    public final boolean isError;
    public final FieldColors colors;
    public final String value;
    public final Callback1 onValueChange;
    public final boolean enabled;
    public final TextStyleSpec textStyle;
    public final KeyOptions keyboardOptions;
    public final KeyActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransform visualTransformation;
    public final InteractionHub interactionSource;
    public final SlotContent placeholder;
    public final SlotContent supportingText;
    public final ShapeSpec shape;

    public TextFieldContent(ComposeModifier modifier, SlotContent label, boolean isError, FieldColors colors, String value,
            Callback1 onValueChange, boolean enabled, TextStyleSpec textStyle, KeyOptions keyboardOptions,
            KeyActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransform visualTransformation,
            InteractionHub interactionSource, SlotContent placeholder, SlotContent supportingText, ShapeSpec shape) {
        this.modifier = modifier;
        this.label = label;
        this.isError = isError;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.shape = shape;
    }

    /**
     * Only label, value, enabled, line limits, text colour and supportingText reach the views;
     * isError, colors, placeholder, visualTransformation, keyboard options and actions,
     * interactionSource and shape are ignored, so unlike material3 no error tint, placeholder or
     * masking appears.
     */
    @Override
    public Object invoke(Object composerObj, Object changedFlags) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        composer.startReplaceGroup(1874034984);
        // The latest value and callback, read by the text watcher made with the view.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptySlot.INSTANCE) {
            remembered = new Object[2];
            composer.updateRememberedValue(remembered);
        }
        final Object[] latest = (Object[]) remembered;
        latest[0] = value;
        latest[1] = onValueChange;
        composer.startViewNode(() -> {
            LinearLayout column = new LinearLayout(composer.context);
            column.setOrientation(LinearLayout.VERTICAL);
            return column;
        }, modifier);
        if (label != null) {
            label.invoke(composer, 0);
        }
        EditText edit = (EditText) composer.emitView(() -> {
            EditText view = new EditText(composer.context);
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // The EditText keeps the typed text even if onValueChange does not take it,
                    // while material3 shows only the value passed back in.
                    if (!text.equals(latest[0])) {
                        latest[0] = text;
                        ((Callback1) latest[1]).invoke(text);
                    }
                }
            });
            return view;
        }, Sizes.FILL);
        String text = value == null ? "" : value;
        if (!edit.getText().toString().equals(text)) {
            edit.setText(text);
            edit.setSelection(text.length());
        }
        edit.setEnabled(enabled);
        edit.setSingleLine(singleLine);
        if (!singleLine) {
            edit.setMaxLines(maxLines);
            edit.setMinLines(minLines);
        }
        long color = textStyle == null ? 16L : textStyle.color();
        if (color != 16L && color != 0L) {
            edit.setTextColor(ColorUtils.toColorInt(color));
        }
        if (supportingText != null) {
            supportingText.invoke(composer, 0);
        }
        composer.endViewNode();
        composer.endGroup(false);
        return Unit.INSTANCE;
    }
}
