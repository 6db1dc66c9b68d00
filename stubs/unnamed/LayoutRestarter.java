// Stand-in for the restart lambda of foundation LazyList (RootLogUtils.renderTextFieldLayout) (only the members this project calls).
package unnamed;

public final class LayoutRestarter implements SuspendAction {
    public final int changed;
    public final int changed1;
    public final FieldStyle fieldStyle;
    public final TextSink textSink;
    public final GestureConfig gestureConfig;
    public final CursorBrush cursorBrush;
    public final Callback1 callback;
    public final EditorState editorState;
    public final ComposeModifier modifier;
    public final PaddingSpec padding;
    public final boolean enabled;

    public LayoutRestarter(int changed, int changed1, FieldStyle fieldStyle, TextSink textSink, GestureConfig gestureConfig,
            CursorBrush cursorBrush, Callback1 callback, EditorState editorState, ComposeModifier modifier, PaddingSpec padding,
            boolean enabled) {
        this.changed = changed;
        this.changed1 = changed1;
        this.fieldStyle = fieldStyle;
        this.textSink = textSink;
        this.gestureConfig = gestureConfig;
        this.cursorBrush = cursorBrush;
        this.callback = callback;
        this.editorState = editorState;
        this.modifier = modifier;
        this.padding = padding;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        RootLogUtils.renderTextFieldLayout(changed | 1, changed1, fieldStyle, textSink, gestureConfig, cursorBrush, callback,
                (ComposerRuntime) composer, editorState, modifier, padding, enabled);
        return Unit.INSTANCE;
    }
}
