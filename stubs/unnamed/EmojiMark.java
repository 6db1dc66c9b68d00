// Stand-in for androidx.emoji2.text.EmojiSpan (only the members this project calls).
package unnamed;

public class EmojiMark {
}
