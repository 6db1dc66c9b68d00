// Stand-in for androidx.compose.foundation.layout.PaddingElement (only the members this project calls).
package unnamed;

public final class PaddingModifierImpl implements ComposeModifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingModifierImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** The padding as space around the node. */
    @Override
    public void applyTo(UiNode node) {
        node.marginDp[0] += start;
        node.marginDp[1] += top;
        node.marginDp[2] += end;
        node.marginDp[3] += bottom;
    }
}
