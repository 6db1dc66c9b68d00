// Stand-in for androidx.compose.runtime.Composer.Companion (only the members this project calls).
package unnamed;

public class EmptySlot {
    /** Composer.Empty: what rememberedValue gives for a slot nothing was stored in yet. */
    public static final DefaultSpacer INSTANCE = new DefaultSpacer((byte) 0);
}
