// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (only the members this project calls).
package unnamed;

public class SpanMetadata {
}
