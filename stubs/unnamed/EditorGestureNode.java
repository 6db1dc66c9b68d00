// Stand-in for the foundation lazy-list measure-policy lambda (only the members this project calls).
package unnamed;

/**
 * Only stores its arguments; the foundation lazy-list policy measures and places items, which this
 * does not.
 */
public final class EditorGestureNode {
    public final EditorState state;
    public final PaddingSpec contentPadding;
    public final ValueProvider itemProvider;
    public final TextSink verticalArrangement;
    public final Object scope;
    public final FocusHandler graphicsContext;
    public final DefaultSpec stickyItems;
    public final GestureConfig horizontalAlignment;

    public EditorGestureNode(EditorState state, PaddingSpec contentPadding, ValueProvider itemProvider, TextSink verticalArrangement,
            CoroutineScopeHolder scope, FocusHandler graphicsContext, DefaultSpec stickyItems, GestureConfig horizontalAlignment) {
        this.state = state;
        this.contentPadding = contentPadding;
        this.itemProvider = itemProvider;
        this.verticalArrangement = verticalArrangement;
        this.scope = scope;
        this.graphicsContext = graphicsContext;
        this.stickyItems = stickyItems;
        this.horizontalAlignment = horizontalAlignment;
    }
}
