// Stand-in for androidx.compose.material3.OutlinedTextFieldMeasurePolicy (only the members this project calls).
package unnamed;

/**
 * Only stores its arguments, adding no measure code, unlike material3's policy.
 */
public final class FieldMeasureRule implements LayoutRule {
    public final Callback1 onLabelMeasured;
    public final boolean singleLine;
    public final DecorState state;
    public final ProgressSource labelProgress;
    public final PaddingSpec padding;
    public final float iconInset;

    public FieldMeasureRule(Callback1 onLabelMeasured, boolean singleLine, DecorState state, ProgressSource labelProgress,
            PaddingSpec padding, float iconInset) {
        this.onLabelMeasured = onLabelMeasured;
        this.singleLine = singleLine;
        this.state = state;
        this.labelProgress = labelProgress;
        this.padding = padding;
        this.iconInset = iconInset;
    }
}
