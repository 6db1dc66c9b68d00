// Stand-in for androidx.compose.foundation.layout.PaddingElement (only the members this project calls).
package unnamed;

/** Padding in dp (start, top, end, bottom), laid out as Modifiers.Padding. */
public final class PaddingModifierImpl extends Modifiers.Padding {
    public PaddingModifierImpl(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
