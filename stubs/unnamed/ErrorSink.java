// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback; R8 also merged
// foundation Arrangement objects into this name (AiSettingsContent) (only the members this project calls).
package unnamed;

public class ErrorSink {
    /** Arrangement.Start (a row's arrangement). */
    public static final ErrorSinkType standard = null;
    /** Arrangement.Top (a column's arrangement). */
    public static final Object fallback = LayoutDefaults.ARRANGE_TOP;

    public void onLoaded(EmojiMetadataRepo repo) {
    }

    public void onError(Throwable throwable) {
    }

    public void report(Throwable throwable) {
        onError(throwable);
    }


    /** CoroutineExceptionHandlerKt.handleCoroutineException: the thread's uncaught-exception handler gets it. */
    public static void reportToContext(Object context, Throwable throwable) {
        // The context is ignored here, while kotlinx first hands the exception to a
        // CoroutineExceptionHandler found in the context.
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
        if (h != null) {
            h.uncaughtException(t, throwable);
        }
    }
}
