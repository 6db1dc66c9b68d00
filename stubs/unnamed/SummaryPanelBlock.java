// Stand-in for the restart lambda of foundation BasicText (HongGuoHelpers.renderSummaryPanel) (only the members this project calls).
package unnamed;

public final class SummaryPanelBlock implements SuspendAction {
    public final String text;
    public final ComposeModifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final int changed;
    public final int changed1;

    public SummaryPanelBlock(String text, ComposeModifier modifier, TextStyle style, Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        HongGuoHelpers.renderSummaryPanel(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
                (ComposerRuntime) composer, this.changed | 1, changed1);
        return Unit.INSTANCE;
    }
}
