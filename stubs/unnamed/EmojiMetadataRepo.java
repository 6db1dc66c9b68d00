// Stand-in for androidx.emoji2.text.MetadataRepo (only the members this project calls).
package unnamed;

public class EmojiMetadataRepo {
    public final android.graphics.Typeface typeface;
    public final Object metadataList;

    public EmojiMetadataRepo(android.graphics.Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
