// Stand-in for androidx.compose.ui.text.input.OffsetMapping.Companion (its Identity mapping).
package unnamed;

public final class OffsetMappings {
    /**
     * A bare object here; Compose's Identity maps offsets unchanged.
     */
    public static final Object IDENTITY = new Object();
}
