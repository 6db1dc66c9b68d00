/*
 * Several unrelated deferred actions share one Runnable: the kind byte picks a branch, and the two
 * untyped arguments are cast to whatever that branch expects. One branch loads series logs in the
 * background, either straight from a database when root access is available or from a local log
 * server, and hands the result or error to the UI thread. Other branches show a toast, commit
 * preferences, register an observer, or write a cache snapshot. Kinds 4, 5 and 7 and the default
 * branch drive the comment-tag dialog through CommentSummarizer's shared cache, worker executor,
 * main handler and weak dialog reference. Kind 7 opens the dialog and re-posts itself as kind 5
 * when tags are already cached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;
import io.github.renrarex.lsp_hongguoenhance.MainActivity;
import io.github.libxposed.service.RemotePreferences;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

// Runs one of several deferred actions, selected by kind, on its two arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 7 have their own case; any other value falls through to the default branch,
     * which renders tag rows.
     */
    public final byte kind;
    /**
     * The expected type of first and second depends on kind, so a mismatched pair fails with
     * ClassCastException only when run is called.
     */
    public final Object first;
    public final Object second;

    /**
     * The constructor takes its arguments in the order first, second, kind, which is not the order
     * of the fields.
     */
    public DispatchRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CacheWriter.write((CacheSnapshot) this.first, (LongSparseArray) this.second);
                return;
            case 1: {
                DataHolder dataHolder = (DataHolder) this.first;
                ResultItem resultItem = (ResultItem) this.second;
                // The observer captures both the item and the holder and is registered on the
                // holder's callbackHost.
                dataHolder.callbackHost.register(new BackDispatcherObserver(resultItem, dataHolder));
                return;
            }
            case 2: {
                LogViewerActivity logViewerActivity = (LogViewerActivity) this.first;
                ReaderParams readerParams = (ReaderParams) this.second;
                // Exactly one of these holders is filled: result on success, error when anything
                // in the try block throws. The UI task then receives both together.
                ValueRef result = new ValueRef();
                ValueRef error = new ValueRef();
                try {
                    if (RootLogUtils.hasRootAccess()) {
                        String dbPath = (String) logViewerActivity.dbPath.getValue();
                        // getClass() acts as a null check; a null path throws here, is caught
                        // below and becomes an error message.
                        dbPath.getClass();
                        // This is a static field, so the path stays set after this call returns.
                        RootLogUtils.customDbPath = dbPath;
                        Context applicationContext = logViewerActivity.getApplicationContext();
                        applicationContext.getClass();
                        result.value = new ReaderState(readerParams, RootLogUtils.loadSeriesLogs(applicationContext, readerParams.seriesId));
                    } else {
                        // Without root, the log server port is looked up from the token, and the
                        // same token is then sent with the fetch request.
                        result.value = new ReaderState(readerParams, RootLogUtils.fetchSeriesLog(RootLogUtils.findLogServerPort((String) logViewerActivity.logToken.getValue()), (String) logViewerActivity.logToken.getValue(), readerParams.seriesId));
                    }
                } catch (Throwable throwable) {
                    String message = throwable.getMessage();
                    // When the exception has no message, as with a bare NullPointerException, the
                    // simple class name "NullPointerException" is appended after the fixed prefix
                    // instead.
                    error.value = "读取失败：" + (message == null ? throwable.getClass().getSimpleName() : message);
                }
                // The UI update is queued on the main thread whether loading succeeded or failed.
                logViewerActivity.runOnUiThread(new UiUpdateTask(logViewerActivity, result, error, (byte) 0));
                return;
            }
            case 3:
                Toast.makeText((MainActivity) this.first, "作用域申请失败: ".concat((String) this.second), Toast.LENGTH_LONG).show();
                return;
            case 4: {
                String seriesId = (String) this.first;
                List tags = (List) this.second;
                // The series is marked DONE with its stats text before any tags are delivered.
                CommentSummarizer.updateStatus(seriesId, LoadState.DONE, CommentSummarizer.describeStats(seriesId));
                Reference dialogRef = CommentSummarizer.hostRef;
                CommentTagDialog dialog = dialogRef != null ? (CommentTagDialog) dialogRef.get() : null;
                // Tags reach the dialog only if it is still referenced and still shows the same
                // series. Results for a series whose dialog was closed, collected or replaced are
                // dropped.
                if (dialog != null && Checks.isEqual(dialog.key, seriesId)) {
                    dialog.postTags(tags);
                }
                return;
            }
            case 5: {
                CommentTagDialog dialog = (CommentTagDialog) this.first;
                List tags = ((SeriesCollectorState) this.second).tags;
                // getClass() rejects a null tag list before it is posted.
                tags.getClass();
                dialog.postTags(tags);
                return;
            }
            case 6:
                ((RemotePreferences.Editor) this.first).doCommit((Bundle) this.second);
                return;
            case 7: {
                Activity activity = (Activity) this.first;
                String seriesId = (String) this.second;
                // getClass() here is a null check on the series id.
                seriesId.getClass();
                Context applicationContext = activity.getApplicationContext();
                Map cache = CommentSummarizer.summaryCache;
                Object cached = cache.get(seriesId);
                // There is one state per key in summaryCache; the first open creates it with the
                // series title.
                if (cached == null) {
                    String title = TagLoader.load(seriesId);
                    cached = new SeriesCollectorState(seriesId, title);
                    cache.put(seriesId, cached);
                }
                SeriesCollectorState state = (SeriesCollectorState) cached;
                Executor worker = CommentSummarizer.worker;
                // A kind-2 task for this series goes to the worker on every open, before the
                // dialog is created.
                worker.execute(new SeriesTask(seriesId, state, applicationContext, (byte) 2));
                CommentTagDialog dialog = new CommentTagDialog(activity, seriesId);
                // This replaces the weak reference, so later kind-4 deliveries target this newest
                // dialog.
                CommentSummarizer.hostRef = new WeakReference(dialog);
                dialog.show();
                // Cached tags are shown immediately through the main handler. An IDLE state queues
                // a kind-3 load. Any other state schedules nothing more here.
                if (state.tags != null) {
                    CommentSummarizer.mainHandler.post(new DispatchRunnable(dialog, state, (byte) 5));
                    return;
                } else if (state.status == LoadState.IDLE) {
                    worker.execute(new SeriesTask(seriesId, state, dialog, (byte) 3));
                    return;
                } else {
                    return;
                }
            }
            default: {
                CommentTagDialog dialog = (CommentTagDialog) this.first;
                List tags = (List) this.second;
                ViewGroup container = dialog.tagContainer;
                // The container must exist before rendering; requireInitialized reports the unset
                // field.
                if (container == null) {
                    Checks.requireInitialized("tagContainer");
                    throw null;
                }
                container.removeAllViews();
                List topTags = ListUtils.takeTop(tags, 10);
                Iterator iterator = topTags.iterator();
                // The divisor is the largest count among the rendered tags. It stays 1 when the
                // list is empty or the maximum is below 1, so the division below never divides by
                // zero. For counts 8, 4 and 2 the divisor is 8 and the fractions are 1.0, 0.5 and
                // 0.25.
                int divisor = 1;
                Integer maxCount;
                if (iterator.hasNext()) {
                    Object firstTag = iterator.next();
                    if (!iterator.hasNext()) {
                        maxCount = ((TagCount) firstTag).count;
                    } else {
                        int largest = ((TagCount) firstTag).count;
                        while (iterator.hasNext()) {
                            largest = Math.max(largest, ((TagCount) iterator.next()).count);
                        }
                        maxCount = Integer.valueOf(largest);
                    }
                } else {
                    maxCount = null;
                }
                if (maxCount != null && maxCount.intValue() >= 1) {
                    divisor = maxCount.intValue();
                }
                Iterator tagIterator = topTags.iterator();
                while (tagIterator.hasNext()) {
                    TagCount tagCount = (TagCount) tagIterator.next();
                    String tag = tagCount.tag;
                    int count = tagCount.count;
                    boolean negative = tagCount.negative;
                    ViewGroup parent = dialog.tagContainer;
                    if (parent == null) {
                        Checks.requireInitialized("tagContainer");
                        throw null;
                    }
                    // Float division keeps fractions between whole numbers; a negative count gives
                    // a negative fraction, which the clamp below raises to 0.
                    float fraction = (float) count / divisor;
                    LinearLayout row = new LinearLayout(dialog.getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    TextView label = new TextView(dialog.getContext());
                    label.setText(tag);
                    label.setTextSize(14.0f);
                    label.setTextColor(Color.WHITE);
                    label.setSingleLine(true);
                    // The marquee repeats without limit, and setSelected(true) is what starts it
                    // scrolling.
                    label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    label.setMarqueeRepeatLimit(-1);
                    label.setSelected(true);
                    // A fixed 72dp label width lines up the bars. Each bar uses zero width with
                    // weight 1, so it takes the rest of the row.
                    row.addView(label, new LinearLayout.LayoutParams(dialog.dpToPx(72.0f), ViewGroup.LayoutParams.WRAP_CONTENT));
                    TagBar tagBar = new TagBar(Objects.requireNonNull(dialog.getContext()), MathUtils.clamp(fraction, 0.0f, 1.0f), negative);
                    LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0, dialog.dpToPx(18.0f), 1.0f);
                    barParams.setMarginStart(dialog.dpToPx(8.0f));
                    row.addView(tagBar, barParams);
                    TextView countView = new TextView(dialog.getContext());
                    countView.setText("×" + count);
                    countView.setTextSize(13.0f);
                    countView.setTextColor(Color.parseColor("#9AA0A6"));
                    LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    countParams.setMarginStart(dialog.dpToPx(8.0f));
                    row.addView(countView, countParams);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowParams.bottomMargin = dialog.dpToPx(10.0f);
                    row.setLayoutParams(rowParams);
                    parent.addView(row);
                }
                // available and total are both the full tag count. For example, 15 tags with 10
                // rendered gives the form that states the total and the number shown; otherwise
                // only the total is stated.
                int available = tags.size();
                int shown = topTags.size();
                int total = tags.size();
                String suffix;
                if (available > shown) {
                    suffix = "（共 " + total + " 个，显示前 " + topTags.size() + "）";
                } else {
                    suffix = " · 共 " + total + " 个词条";
                }
                TextView statusView = dialog.statusView;
                if (statusView != null) {
                    String key = dialog.key;
                    // The status line joins the series stats with the suffix, and highlightScore
                    // formats the result before it is shown.
                    statusView.setText(dialog.highlightScore(CommentSummarizer.describeStats(key).concat(suffix)));
                    return;
                } else {
                    Checks.requireInitialized("stateView");
                    throw null;
                }
            }
        }
    }
}
