// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (only the members this project calls).
package unnamed;

public final class InteractionHub {
}
