/*
 * Puts a captured text on the clipboard as plain text under a fixed label, then shows a short
 * toast through the captured context; get() returns Unit.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Copies a text to the clipboard and says so in a toast. */
public final class CopyActionLambda implements ValueProvider {
    public final LogViewerActivity activity;
    public final Context context;
    public final String text;

    public CopyActionLambda(LogViewerActivity activity, Context context, String text) {
        this.activity = activity;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object get() {
        // The clipboard service is looked up from the captured context on every call, so nothing
        // is held between calls.
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("HongGuoEnhance", this.text));
        Toast.makeText(this.context, "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
