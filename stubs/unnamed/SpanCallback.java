// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (only the members this project calls).
package unnamed;

public interface SpanCallback {
    Object asMatcher();

    boolean matches(CharSequence sequence, int start, int end, SpanMetadata metadata);
}
