// Stand-in for the foundation lambda that builds the LazyListItemProvider from the interval content (only the members this project calls).
package unnamed;

public final class CombinedLambda implements ValueProvider {
    public final byte tag;
    public final DerivedState intervalContent;
    public final EditorState state;
    public final LineRange itemScope;

    public CombinedLambda(DerivedState intervalContent, EditorState state, LineRange itemScope, byte tag) {
        this.intervalContent = intervalContent;
        this.state = state;
        this.itemScope = itemScope;
        this.tag = tag;
    }

    /** The item provider is the interval list itself here. */
    @Override
    public Object get() {
        return intervalContent.getValue();
    }
}
