// Stand-in for the androidx.compose.runtime.Recomposer companion state (only the members this project calls).
package unnamed;

public final class GlobalStates {
    public static final AtomicState registry = new AtomicState(
            new LinkedMapState(SharedConstants.endMarker, SharedConstants.endMarker, HashTrieMap.EMPTY));
}
