// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (only the members this project calls).
package unnamed;

public class FontLoaderState {
    public final Object lock = new Object();
    public ErrorSink errorSink;
    public android.content.Context context;
    public java.util.concurrent.ThreadPoolExecutor executor;

    /** FontsContractCompat.fetchFonts: the stand-in has no font provider. */
    public FontFetchResult fetchFonts() {
        return null;
    }

    public void finish() {
        synchronized (lock) {
            errorSink = null;
        }
    }

    /**
     * Empty here, so the callback never hears of a load or a failure.
     */
    public void load(Object callback) {
    }
}
