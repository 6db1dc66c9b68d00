// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec (only the members this project calls).
package unnamed;

public interface FiniteSpec {
}
