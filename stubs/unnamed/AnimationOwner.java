// Stand-in for androidx.compose.animation.core.InfiniteTransition (only the members this project calls).
package unnamed;

public class AnimationOwner {
}
