// Stand-in for androidx.emoji2.text.EmojiProcessor (only the members this project calls).
package unnamed;

public final class DuplicateTransitionGuard {
    public Object process(CharSequence text, int start, int end, int maxEmojis, boolean replaceAll, EmojiEndCallback callback) {
        // Returns the callback unscanned; EmojiProcessor returns the callback's result.
        return callback;
    }
}
