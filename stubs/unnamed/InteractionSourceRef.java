// Stand-in for androidx.compose.foundation.interaction.InteractionSource (only the members this project calls).
package unnamed;

public interface InteractionSourceRef {
}
