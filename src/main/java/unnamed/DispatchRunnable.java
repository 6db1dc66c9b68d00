package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LongSparseArray;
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
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The kind byte picks the branch in run(), and each branch casts first and second to its own
     * types, so a mismatched pair throws ClassCastException.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Kinds 0 to 7 are handled explicitly; any other byte falls to the default branch, which
        // draws the tag rows.
        switch (this.kind) {
            case 0:
                CacheWriter.write((CacheSnapshot) this.first, (LongSparseArray) this.second);
                return;
            case 1: {
                DataHolder dataHolder = (DataHolder) this.first;
                ResultItem resultItem = (ResultItem) this.second;
                dataHolder.callbackHost.register(new BackDispatcherObserver(resultItem, dataHolder));
                return;
            }
            case 2: {
                LogViewerActivity logViewerActivity = (LogViewerActivity) this.first;
                ReaderParams readerParams = (ReaderParams) this.second;
                int i = LogViewerActivity.STABLE;
                ValueRef result = new ValueRef();
                ValueRef logText = new ValueRef();
                // Exactly one of the two boxes gets a value: the reader state on success, or the
                // error text on any Throwable.
                try {
                    if (RootLogUtils.hasRootAccess()) {
                        String str = (String) logViewerActivity.searchQuery.getValue();
                        // A null query path throws here, inside the try, so it shows up as a read
                        // failure and no path is set.
                        str.getClass();
                        RootLogUtils.customDbPath = str;
                        Context applicationContext = logViewerActivity.getApplicationContext();
                        applicationContext.getClass();
                        result.value = new ReaderState(readerParams, RootLogUtils.loadSeriesLogs(applicationContext, readerParams.seriesId));
                    } else {
                        result.value = new ReaderState(readerParams, RootLogUtils.fetchSeriesLog(RootLogUtils.findLogServerPort((String) logViewerActivity.logContent.getValue()), (String) logViewerActivity.logContent.getValue(), readerParams.seriesId));
                    }
                } catch (Throwable th) {
                    String message = th.getMessage();
                    // A Throwable with no message is reported by its simple class name.
                    logText.value = "读取失败：" + (message == null ? th.getClass().getSimpleName() : message);
                }
                // Both boxes go to the UI thread, which applies whichever one was filled.
                logViewerActivity.runOnUiThread(new UiUpdateTask(logViewerActivity, result, logText, (byte) 0));
                return;
            }
            case 3:
                Toast.makeText((MainActivity) this.first, "作用域申请失败: ".concat((String) this.second), 1).show();
                return;
            case 4: {
                String str2 = (String) this.first;
                List list = (List) this.second;
                Handler handler = CommentSummarizer.mainHandler;
                CommentSummarizer.updateStatus(str2, LoadState.DONE, CommentSummarizer.describeStats(str2));
                Reference reference = CommentSummarizer.hostRef;
                CommentTagDialog commentTagDialog = reference != null ? (CommentTagDialog) reference.get() : null;
                // Tags are posted only if the weakly held dialog is still alive and shows this
                // same key, so a dialog opened for another key is left alone.
                if (commentTagDialog != null && Checks.isEqual(commentTagDialog.key, str2)) {
                    commentTagDialog.postTags(list);
                }
                return;
            }
            case 5: {
                CommentTagDialog commentTagDialog2 = (CommentTagDialog) this.first;
                List list2 = ((SeriesCollectorState) this.second).tags;
                list2.getClass();
                commentTagDialog2.postTags(list2);
                return;
            }
            case 6:
                ((RemotePreferences.Editor) this.first).doCommit((Bundle) this.second);
                return;
            case 7: {
                Activity activity = (Activity) this.first;
                String str3 = (String) this.second;
                Handler handler2 = CommentSummarizer.mainHandler;
                str3.getClass();
                Context applicationContext2 = activity.getApplicationContext();
                Map hashMap = CommentSummarizer.summaryCache;
                Object obj = hashMap.get(str3);
                // There is one state per key in summaryCache; the first open creates it with the
                // loaded tags.
                if (obj == null) {
                    String load = TagLoader.load(str3);
                    obj = new SeriesCollectorState(str3, load);
                    hashMap.put(str3, obj);
                }
                SeriesCollectorState seriesCollectorState = (SeriesCollectorState) obj;
                Executor worker = CommentSummarizer.worker;
                worker.execute(new SeriesTask(str3, seriesCollectorState, applicationContext2, (byte) 2));
                CommentTagDialog commentTagDialog3 = new CommentTagDialog(activity, str3);
                // Held weakly so a finished load does not keep a dismissed dialog alive.
                CommentSummarizer.hostRef = new WeakReference(commentTagDialog3);
                commentTagDialog3.show();
                // Tags already present are rendered through a post, after show() has run. An IDLE
                // state starts a load; any other state starts no second one.
                if (seriesCollectorState.tags != null) {
                    CommentSummarizer.mainHandler.post(new DispatchRunnable(commentTagDialog3, seriesCollectorState, (byte) 5));
                    return;
                } else if (seriesCollectorState.status == LoadState.IDLE) {
                    worker.execute(new SeriesTask(str3, seriesCollectorState, commentTagDialog3, (byte) 3));
                    return;
                } else {
                    return;
                }
            }
            default: {
                CommentTagDialog commentTagDialog4 = (CommentTagDialog) this.first;
                List list3 = (List) this.second;
                // Calling requireInitialized before throw null means a missing container always
                // ends the call by throwing.
                ViewGroup viewGroup = commentTagDialog4.tagContainer;
                if (viewGroup == null) {
                    Checks.requireInitialized("tagContainer");
                    throw null;
                }
                viewGroup.removeAllViews();
                // Only the first 10 tags are drawn.
                List takeTop = ListUtils.takeTop(list3, 10);
                Iterator it = takeTop.iterator();
                int i2 = 1;
                Integer maxOf;
                if (it.hasNext()) {
                    Object next = it.next();
                    if (!it.hasNext()) {
                        maxOf = ((TagCount) next).count;
                    } else {
                        int i3 = ((TagCount) next).count;
                        while (it.hasNext()) {
                            i3 = Math.max(i3, ((TagCount) it.next()).count);
                        }
                        maxOf = Integer.valueOf(i3);
                    }
                } else {
                    maxOf = null;
                }
                // The divisor is the largest count, floored at 1 so empty or all-zero lists never
                // divide by zero. For example, counts 8, 4, 0 give bars of 1.0, 0.5 and 0.0.
                if (maxOf != null && maxOf.intValue() >= 1) {
                    i2 = maxOf.intValue();
                }
                Iterator it2 = takeTop.iterator();
                while (it2.hasNext()) {
                    TagCount tagCount = (TagCount) it2.next();
                    String str4 = tagCount.tag;
                    int i4 = tagCount.count;
                    boolean z = tagCount.negative;
                    ViewGroup viewGroup2 = commentTagDialog4.tagContainer;
                    if (viewGroup2 == null) {
                        Checks.requireInitialized("tagContainer");
                        throw null;
                    }
                    float f = (float) i4 / i2;
                    LinearLayout linearLayout = new LinearLayout(commentTagDialog4.getContext());
                    linearLayout.setOrientation(0);
                    linearLayout.setGravity(16);
                    TextView textView = new TextView(commentTagDialog4.getContext());
                    textView.setText(str4);
                    textView.setTextSize(14.0f);
                    textView.setTextColor(-1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView.setMarqueeRepeatLimit(-1);
                    textView.setSelected(true);
                    // The label has a fixed 72dp width and scrolls without limit when too long, so
                    // every bar starts at the same x.
                    linearLayout.addView(textView, new LinearLayout.LayoutParams(commentTagDialog4.dpToPx(72.0f), -2));
                    TagBar tagBar = new TagBar(Objects.requireNonNull(commentTagDialog4.getContext()), MathUtils.clamp(f, 0.0f, 1.0f), z);
                    // The bar has width 0 and weight 1, so it takes whatever width the label and
                    // the count leave.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, commentTagDialog4.dpToPx(18.0f), 1.0f);
                    layoutParams.setMarginStart(commentTagDialog4.dpToPx(8.0f));
                    linearLayout.addView(tagBar, layoutParams);
                    TextView textView2 = new TextView(commentTagDialog4.getContext());
                    textView2.setText("×" + i4);
                    textView2.setTextSize(13.0f);
                    textView2.setTextColor(Color.parseColor("#9AA0A6"));
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams2.setMarginStart(commentTagDialog4.dpToPx(8.0f));
                    linearLayout.addView(textView2, layoutParams2);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams3.bottomMargin = commentTagDialog4.dpToPx(10.0f);
                    linearLayout.setLayoutParams(layoutParams3);
                    viewGroup2.addView(linearLayout);
                }
                int size = list3.size();
                int size2 = takeTop.size();
                int size3 = list3.size();
                String str;
                // If more than 10 tags were drawn from, the suffix shows the total and the number
                // shown, e.g. 25 tags give total 25 and show 10.
                if (size > size2) {
                    str = "（共 " + size3 + " 个，显示前 " + takeTop.size() + "）";
                } else {
                    str = " · 共 " + size3 + " 个词条";
                }
                TextView textView3 = commentTagDialog4.summaryView;
                if (textView3 != null) {
                    String str5 = commentTagDialog4.key;
                    Handler handler3 = CommentSummarizer.mainHandler;
                    textView3.setText(commentTagDialog4.highlightScore(CommentSummarizer.describeStats(str5).concat(str)));
                    return;
                } else {
                    Checks.requireInitialized("stateView");
                    throw null;
                }
            }
        }
    }
}
