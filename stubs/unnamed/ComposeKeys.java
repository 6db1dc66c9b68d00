// Stand-in for androidx.compose.runtime currentCompositeKeyHash and the material3 icon size (only the members this project calls).
package unnamed;

public final class ComposeKeys {
    public static final float iconSize = 24.0F;

    public static int compositeKeyHash(ComposerRuntime composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
