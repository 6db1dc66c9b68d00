// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig (only the members this project calls).
package unnamed;

public class FontProviderResult {
    public FontLoaderState loader;
}
