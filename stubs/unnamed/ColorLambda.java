// Stand-in for the material3 Card body lambda { Column(content = content) } (only the members this project calls).
package unnamed;

public final class ColorLambda implements SuspendAction {
    public final ContentSlot content;
    public final int kind;

    public ColorLambda(ContentSlot content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    /** (composer, changed): a column as wide as the card (Surface passes its min width on) holding the content. */
    @Override
    public Object invoke(Object composer, Object changed) {
        final ComposerRuntime c = (ComposerRuntime) composer;
        c.startViewNode(() -> {
            android.widget.LinearLayout column = new android.widget.LinearLayout(c.context);
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            return column;
        }, Sizes.FILL);
        ComposableLambda.call3(content, null, c, 6);
        c.endViewNode();
        return Unit.INSTANCE;
    }
}
