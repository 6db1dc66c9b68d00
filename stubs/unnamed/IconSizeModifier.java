// Stand-in for the material3 IconDefaultSizeModifier (no size of its own here) (only the members this project calls).
package unnamed;

public final class IconSizeModifier implements ComposeModifier {
    public static final IconSizeModifier instance = new IconSizeModifier();
}
