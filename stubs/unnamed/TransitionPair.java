// Stand-in for androidx.compose.runtime.saveable.SaverImpl (only the members this project calls).
package unnamed;

public final class TransitionPair {
    public final FadeSpecFactory save;
    public final FadeSpecProvider restore;

    public TransitionPair(FadeSpecFactory save, FadeSpecProvider restore) {
        this.save = save;
        this.restore = restore;
    }
}
