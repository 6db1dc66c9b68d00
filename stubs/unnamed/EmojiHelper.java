// Stand-in for androidx.emoji2.text.EmojiCompat (never configured here) (only the members this project calls).
package unnamed;

public final class EmojiHelper {
    public final Metadata metadata = new Metadata();

    /**
     * Always false here, and get always throws, while EmojiCompat reports true and returns its
     * instance once initialized.
     */
    public static boolean isConfigured() {
        return false;
    }

    public static EmojiHelper get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    public int loadState() {
        return 0;
    }

    public int emojiStart(CharSequence text, int offset) {
        return -1;
    }

    public static final class Metadata {
        public final DuplicateTransitionGuard processor = new DuplicateTransitionGuard();
    }
}
