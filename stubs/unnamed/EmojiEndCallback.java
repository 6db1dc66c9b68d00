// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessLookupCallback (only the members this project calls).
package unnamed;

public final class EmojiEndCallback {
    public final int offset;
    public int end = -1;

    public EmojiEndCallback(int offset) {
        this.offset = offset;
    }
}
