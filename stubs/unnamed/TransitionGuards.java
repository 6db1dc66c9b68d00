// Stand-in for an unused library constant holder (only the members this project calls).
package unnamed;

public final class TransitionGuards {
    public static final DuplicateTransitionGuard shared = null;
}
