// Stand-in for material3 IconKt.Icon(ImageVector, contentDescription, modifier, tint) as the toolbar icons of
// RuleEditorLambda call it (a placeholder view; see IconView).
package unnamed;

public final class TintedIcon {
    private TintedIcon() {
    }

    public static void draw(Object icon, String contentDescription, ComposeModifier modifier, Object alignment,
            float alpha, Object colorFilter, Object tint, ComposerRuntime composer, int changed) {
        IconView.show(icon, contentDescription, modifier, tint instanceof Long ? (Long) tint : 0L, composer);
    }
}
