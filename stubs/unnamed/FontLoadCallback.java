// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig's background loader callback (only the members this project calls).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class FontLoadCallback {
    public final ErrorSink errorSink;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(ErrorSink errorSink, ThreadPoolExecutor executor) {
        this.errorSink = errorSink;
        this.executor = executor;
    }
}
