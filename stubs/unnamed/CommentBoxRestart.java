// Stand-in for the restart lambda of material3 TextFieldDefaults.DecorationBox (LogStore.renderCommentBox): calls it
// again with the same arguments.
package unnamed;

public final class CommentBoxRestart implements SuspendAction {
    public final LogStore owner;
    public final String text;
    public final ComposeFunction innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransform visualTransformation;
    public final InteractionSourceRef interactionSource;
    public final boolean isError;
    public final ComposeFunction label;
    public final ComposeFunction placeholder;
    public final ComposeFunction supportingText;
    public final FieldColors colors;
    public final PaddingSpec contentPadding;
    public final ComposableLambda container;
    public final int changed;

    public CommentBoxRestart(LogStore owner, String text, ComposeFunction innerTextField, boolean enabled,
            boolean singleLine, VisualTransform visualTransformation, InteractionSourceRef interactionSource,
            boolean isError, ComposeFunction label, ComposeFunction placeholder, ComposeFunction supportingText,
            FieldColors colors, PaddingSpec contentPadding, ComposableLambda container, int changed) {
        this.owner = owner;
        this.text = text;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        owner.renderCommentBox(text, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
                isError, label, placeholder, supportingText, colors, contentPadding, container,
                (ComposerRuntime) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
