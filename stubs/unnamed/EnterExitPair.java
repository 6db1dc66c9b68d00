// Stand-in for androidx.compose.animation.core.TwoWayConverterImpl (only the members this project calls).
package unnamed;

public final class EnterExitPair {
    public final TransitionSpecFactory convertToVector;
    public final TransitionSpecFactory convertFromVector;

    public EnterExitPair(TransitionSpecFactory convertToVector, TransitionSpecFactory convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
