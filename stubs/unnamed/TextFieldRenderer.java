// Stand-in for androidx.compose.material3.OutlinedTextField as HongGuoHelpers names it (only the members this project calls).
// It is the same call as RootLogUtils.renderLabelText; this adapts HongGuoHelpers' argument types to it.
package unnamed;

public final class TextFieldRenderer {
    private TextFieldRenderer() {
    }

    public static void render(String value, Function1 onValueChange, ComposeModifier modifier, boolean enabled,
            Object textStyle, ContentSlot label, ContentSlot placeholder, ContentSlot supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, CornerShape shape, Object colors, ComposerRuntime composer, int changed,
            int changed1, int defaults) {
        Callback1 onChange = onValueChange == null ? null : onValueChange::invoke;
        Object outline = shape;
        // A label, placeholder, supportingText or shape of another type becomes null here, while
        // material3 draws any composable or shape it is given.
        RootLogUtils.renderLabelText(value, onChange, modifier, enabled, (TextStyleSpec) textStyle, slot(label),
                slot(placeholder), slot(supportingText), isError, (VisualTransform) visualTransformation,
                (KeyOptions) keyboardOptions, (KeyActions) keyboardActions, singleLine, maxLines, minLines,
                outline instanceof ShapeSpec ? (ShapeSpec) outline : null, (FieldColors) colors, composer, changed,
                changed1, defaults);
    }

    private static SlotContent slot(ContentSlot content) {
        return content instanceof SlotContent ? (SlotContent) content : null;
    }
}
