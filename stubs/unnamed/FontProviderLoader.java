// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig; R8 also merged material3 IconButton into
// this name (AiSettingsContent) (only the members this project calls).
package unnamed;

public class FontProviderLoader {
    /** DefaultEmojiCompatConfig.create: no emoji font provider is installed here. */
    public static FontProviderResult find(android.content.Context context) {
        return null;
    }

    /** IconButton(onClick) { content }: a clickable box around the content (a composable Function2). */
    public static void render(int changed, Object content, ValueProvider onClick, ComposerRuntime composer, Object a,
            Object b, Object c, boolean d) {
        composer.startReplaceGroup(-1142959010);
        composer.startViewNode(() -> new android.widget.FrameLayout(composer.context),
                Modifiers.paddingAll(Modifiers.clickable(Sizes.size(ModifierCompanion.INSTANCE, 48f), true, null, onClick, 15), 12f));
        ComposableLambda.call2(content, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }
}
