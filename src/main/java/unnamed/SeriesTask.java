/*
 * Runnable that dispatches on taskKind to one of six jobs and reads its three payloads as types
 * specific to that job. Kind 0 starts a floating action mode, kind 1 loads the EmojiCompat font
 * provider on an executor, kind 2 opens the log database and the log server, and kind 3 restores a
 * saved comment summary or else queues a fresh collection. Kind 4 pushes a restored summary into a
 * dialog and is posted to the main handler by kind 3. Every other kind fetches the next batch of
 * comments, stores them and starts an AI summary.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.ActionMode;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;
import io.github.libxposed.api.XposedInterfaceWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class SeriesTask implements Runnable {
    /**
     * Selects the branch in run, and the payload fields are cast to match it. A kind paired with
     * the wrong payloads fails with a ClassCastException.
     */
    public final byte taskKind;
    public final Object payloadA;
    public final Object payloadB;
    public final Object payloadC;

    public SeriesTask(Object payloadA, Object payloadB, Object payloadC, byte kind) {
        this.taskKind = kind;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.payloadC = payloadC;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                ActionModeHolder holder = (ActionModeHolder) payloadA;
                ActionModeStartupListener startupListener = (ActionModeStartupListener) payloadB;
                CloseableHandle handle = (CloseableHandle) payloadC;
                // The action mode is requested as TYPE_FLOATING, and the result is stored even
                // when it is null. A null result, meaning no mode started, closes the handle right
                // away.
                ActionMode mode = holder.activity.startActionMode(new ActionModeWrapper(startupListener), ActionMode.TYPE_FLOATING);
                holder.actionMode = mode;
                if (mode == null) {
                    handle.close();
                }
                return;
            }
            case 1: {
                LoadResult loadResult = (LoadResult) payloadA;
                ErrorSink errorSink = (ErrorSink) payloadB;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) payloadC;
                try {
                    FontProviderResult provider = FontProviderLoader.find((Context) loadResult.payload);
                    // A missing provider is turned into an exception, so the catch below handles
                    // it the same way as a load failure.
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The loader's executor is set while holding the loader's lock object, and
                    // only then is load started with a callback bound to the same executor.
                    synchronized (provider.loader.lock) {
                        provider.loader.executor = executor;
                    }
                    provider.loader.load(new FontLoadCallback(errorSink, executor));
                } catch (Throwable throwable) {
                    // Any failure, including a missing provider, is reported to the sink and the
                    // executor is shut down. On success the executor is left running for the load.
                    errorSink.report(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 2: {
                String seriesId = (String) payloadA;
                SeriesCollectorState state = (SeriesCollectorState) payloadB;
                Context context = (Context) payloadC;
                try {
                    // Each setup step is tried separately and its errors are swallowed, so a
                    // failed database open does not stop the log server start or the metadata
                    // write.
                    LogStore.INSTANCE.openDatabase(context);
                } catch (Throwable ignored) {
                }
                try {
                    LogStore.INSTANCE.startLogServer(context);
                } catch (Throwable ignored) {
                }
                LogStore.appendMeta(seriesId, state.title);
                return;
            }
            case 3: {
                String seriesId = (String) payloadA;
                SeriesCollectorState state = (SeriesCollectorState) payloadB;
                CommentTagDialog dialog = (CommentTagDialog) payloadC;
                SummaryState cached = null;
                try {
                    // A failed summary load is logged as a warning and leaves cached null, which
                    // sends the run to fresh collection below.
                    cached = LogStore.loadLatestSummary(seriesId);
                } catch (Throwable throwable) {
                    XposedInterfaceWrapper xp = HookHolder.xposed;
                    String msg = "load saved summary failed: " + throwable.getMessage();
                    // Warnings go to the Android log and, when the Xposed interface is set, to its
                    // log as well.
                    Log.w("HongGuoEnhance", msg);
                    if (xp != null) {
                        xp.log(Log.WARN, "HongGuoEnhance", msg);
                    }
                }
                if (cached != null) {
                    SessionState sessionState = null;
                    try {
                        // Session state is read only when a summary exists. If it fails to load,
                        // the restore still goes ahead with just the summary's tags.
                        sessionState = LogStore.loadSessionState(seriesId);
                    } catch (Throwable throwable) {
                        XposedInterfaceWrapper xp = HookHolder.xposed;
                        String msg = "load session state failed: " + throwable.getMessage();
                        Log.w("HongGuoEnhance", msg);
                        if (xp != null) {
                            xp.log(Log.WARN, "HongGuoEnhance", msg);
                        }
                    }
                    // Saved values fill only fields still at their defaults: empty comments, count
                    // 0, score sum 0.0 and a null cursor. Values already in memory win. The seen texts
                    // are always merged.
                    if (sessionState != null) {
                        if (state.comments.isEmpty()) {
                            state.comments.addAll(sessionState.usedTexts);
                        }
                        state.seen.addAll(sessionState.seenTexts);
                        if (state.count == 0) {
                            state.count = sessionState.count;
                        }
                        if (state.scoreSum == 0.0) {
                            state.scoreSum = sessionState.scoreSum;
                        }
                        if (state.cursor == null) {
                            state.cursor = sessionState.cursor;
                        }
                    }
                    // Marks the series done and builds the message from the stored stats. The
                    // dialog is updated on the main thread by a kind-4 task that carries the
                    // dialog, the summary and the state in that order.
                    state.tags = cached.tags;
                    state.status = LoadState.DONE;
                    state.message = CommentSummarizer.describeStats(seriesId);
                    LogStore.appendMeta(seriesId, state.title);
                    XposedInterfaceWrapper xp = HookHolder.xposed;
                    String msg = "summary restored from cache: " + seriesId + ", tags=" + cached.tags.size();
                    Log.i("HongGuoEnhance", msg);
                    if (xp != null) {
                        xp.log(Log.INFO, "HongGuoEnhance", msg);
                    }
                    CommentSummarizer.mainHandler.post(new SeriesTask(dialog, cached, state, (byte) 4));
                } else {
                    // Without a cached summary, collection is handed to the worker as a
                    // TaskRunnable of kind 10.
                    CommentSummarizer.worker.execute(new TaskRunnable(seriesId, (byte) 10));
                }
                return;
            }
            case 4: {
                CommentTagDialog dialog = (CommentTagDialog) payloadA;
                SummaryState cached = (SummaryState) payloadB;
                SeriesCollectorState state = (SeriesCollectorState) payloadC;
                // Runs on the main handler. It sets the dialog's tags first, then its status with
                // the message, the number of collected comments and whether more pages remain.
                dialog.postTags(cached.tags);
                dialog.postUpdate(LoadState.DONE, state.message, state.comments.size(), state.hasMore);
                return;
            }
            default: {
                String seriesId = (String) payloadA;
                SeriesCollectorState state = (SeriesCollectorState) payloadB;
                HashSet seenIds = (HashSet) payloadC;
                try {
                    // The status switches to collecting before any check, so even the early exit
                    // just below passes through it first.
                    CommentSummarizer.updateStatus(seriesId, LoadState.COLLECTING, "正在加载下一批剧评...");
                    // A null cursor with comments already held means an earlier run reached the
                    // end. A null cursor with no comments is a first run and goes on to fetch.
                    if (state.cursor == null && !state.comments.isEmpty()) {
                        String stats = CommentSummarizer.describeStats(seriesId);
                        CommentSummarizer.updateStatus(seriesId, LoadState.DONE, stats.concat("（剧评已全部加载完）"));
                        return;
                    }
                    // Page size comes from the page_count preference, which defaults to 30, and is
                    // clamped between 5 and 30, so a stored 50 becomes 30.
                    int pageSize = MathUtils.clamp(CommentFilterRules.getPrefs().getInt("page_count", 30), 5, 30);
                    ArrayList added = new ArrayList();
                    CollectPage page = Checks.collectPage(pageSize, seriesId, state.cursor);
                    // addNewComments receives seenIds and the state along with at most pageSize
                    // page items. The list it returns is what counts toward pageSize, not the raw
                    // page size.
                    List newComments = CommentSummarizer.addNewComments(seenIds, state, ListUtils.takeFirst(page.comments, pageSize));
                    added.addAll(newComments);
                    int size = added.size();
                    CommentSummarizer.accumulateTags(state, page);
                    // Every fetched page is logged in full, with texts, used flags, scores and
                    // drop reasons, whatever addNewComments kept.
                    LogStore.appendComments(seriesId, page.allTexts, page.usedFlags, page.scores, page.dropReasons);
                    // Cursor and hasMore move forward after each page, so the next fetch and any
                    // later run continue from where this one stopped.
                    state.cursor = page.nextCursor;
                    state.hasMore = page.hasMore;
                    // fetch up to two more pages while the last page was sparse and more remain
                    for (int round = 0; page.comments.size() < 5 && page.hasMore && round < 2 && size < pageSize; round++) {
                        // At most two extra pages are fetched, and the loop stops once size
                        // reaches pageSize. Each page is capped at pageSize - size, so with pageSize 30 and
                        // 22 collected, at most 8 more are taken. The sparse test counts the raw
                        // page items, not the new ones.
                        CollectPage nextPage = Checks.collectPage(pageSize, seriesId, page.nextCursor);
                        List filtered = CommentSummarizer.addNewComments(seenIds, state, ListUtils.takeFirst(nextPage.comments, pageSize - size));
                        added.addAll(filtered);
                        size = added.size();
                        CommentSummarizer.accumulateTags(state, nextPage);
                        LogStore.appendComments(seriesId, nextPage.allTexts, nextPage.usedFlags, nextPage.scores, nextPage.dropReasons);
                        state.cursor = nextPage.nextCursor;
                        state.hasMore = nextPage.hasMore;
                        // The loop condition then tests the newest page, so a fuller or final
                        // extra page ends the extra fetching.
                        page = nextPage;
                    }
                    // The cursor left by the last page, null included, is written to the series
                    // row. The save is skipped when no open helper exists.
                    String cursor = state.cursor;
                    SQLiteOpenHelper dbHelper = LogStore.dbHelper;
                    if (dbHelper != null) {
                        try {
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            String[] args = new String[]{cursor, seriesId};
                            db.execSQL("UPDATE series SET cursor=? WHERE series_id=?", args);
                        } catch (Throwable throwable) {
                            // A failed save is logged with its stack trace but does not abort the
                            // run, so the AI summary below still starts.
                            String logMsg = "log saveCursor failed: ".concat(seriesId);
                            Log.e("HongGuoEnhance", logMsg, throwable);
                            XposedInterfaceWrapper xp = HookHolder.xposed;
                            if (xp != null) {
                                String trace = Log.getStackTraceString(throwable);
                                String msg = logMsg + "\n" + trace;
                                xp.log(Log.ERROR, "HongGuoEnhance", msg);
                            }
                        }
                    }
                    // added holds only what addNewComments returned during this run.
                    CommentSummarizer.runAiSummary(seriesId, added);
                    return;
                } catch (Throwable throwable) {
                    // Any failure in fetching, storing or summarizing lands here. It is logged,
                    // appended to the series log and reported as an ERROR status.
                    Log.e("HongGuoEnhance", "loadMore failed", throwable);
                    HookEntry hook = HookHolder.xposed;
                    if (hook != null) {
                        Formatter.logJoined("loadMore failed\n", Log.getStackTraceString(throwable), hook, Log.ERROR, "HongGuoEnhance");
                    }
                    String errmsg = throwable.getMessage();
                    // An exception created without a message is shown by its class's simple name
                    // instead.
                    if (errmsg == null) {
                        errmsg = throwable.getClass().getSimpleName();
                    }
                    String logEntry = "加载失败：" + errmsg;
                    // The same failure text goes both to the stored series log and to the status
                    // update.
                    LogStore.appendError(seriesId, logEntry);
                    String statusMsg = "加载失败：" + errmsg;
                    CommentSummarizer.updateStatus(seriesId, LoadState.ERROR, statusMsg);
                    return;
                }
            }
        }
    }
}
