// Stand-in for androidx.compose.animation.core.AnimationSpec (only the members this project calls).
package unnamed;

public interface AnimSpec {
}
