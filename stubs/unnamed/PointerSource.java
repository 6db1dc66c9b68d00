// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (only the members this project calls).
package unnamed;

public interface PointerSource {
}
