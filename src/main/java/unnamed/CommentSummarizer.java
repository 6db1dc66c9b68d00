/*
 * Keeps one SeriesCollectorState per series id in summaryCache and turns collected comments into
 * AI tag summaries. requestSummary creates or reuses a state and queues a SeriesTask on the single
 * worker thread. runAiSummary picks full or incremental input, calls the module bridge or falls
 * back to a direct AiSummarizer call, and stores the resulting tags on the state. It then writes
 * an ai_log row and posts the tags to the main thread. Every status change goes through
 * updateStatus, which writes the state and posts a StatusUpdateTask through mainHandler, so
 * results reach the main looper while the work runs on the worker thread.
 */
package unnamed;

import android.app.Application;
import android.app.Instrumentation;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;
import io.github.libxposed.api.XposedInterfaceWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentSummarizer {
    /**
     * Bound to the main looper, so the DispatchRunnable and StatusUpdateTask objects posted here
     * run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single-thread executor, so the queued SeriesTask and LogRunnable jobs run one at a time in
     * the order they were submitted.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Held through a WeakReference, so this field does not keep its referent alive.
     */
    public static volatile WeakReference hostRef;
    /** Synchronized, since the main thread adds states while the worker thread looks them up. */
    public static final Map<String, SeriesCollectorState> summaryCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Tags are loaded through TagLoader only when the state is first created; later calls reuse
     * the cached state and its current tags.
     */
    public static void requestSummary(String seriesId) {
        Map cache = CommentSummarizer.summaryCache;
        Object state = cache.get(seriesId);
        if (state == null) {
            String tags = TagLoader.load(seriesId);
            SeriesCollectorState newState = new SeriesCollectorState(seriesId, tags);
            cache.put(seriesId, newState);
            state = newState;
        }
        SeriesCollectorState s = (SeriesCollectorState) state;
        LoadState currentStatus = s.status;
        // Requests that arrive while collection or the AI call is in progress are dropped, so no
        // duplicate task is queued; any other status, including DONE and ERROR, starts a new task.
        if (currentStatus != LoadState.COLLECTING && currentStatus != LoadState.AI_PENDING) {
            // The task receives a fresh set filled with the comments collected so far, not the
            // state's own list.
            HashSet seenSnapshot = new HashSet();
            List cachedComments = s.comments;
            // getClass() serves only as a null check here and throws NullPointerException when the
            // list is null.
            cachedComments.getClass();
            seenSnapshot.addAll(cachedComments);
            worker.execute(new SeriesTask(seriesId, s, seenSnapshot, (byte) 5));
        }
    }

    /**
     * Each text is counted only the first time it enters state.seen, and it adds the score at the
     * same index; a null score adds 0. Example: texts ["a","a"] with scores [3,5] add 1 to count
     * and 3 to scoreSum.
     */
    public static void accumulateTags(SeriesCollectorState state, CollectPage page) {
        List comments = page.allTexts;
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            String comment = (String) comments.get(i);
            if (state.seen.add(comment)) {
                state.count++;
                Float weight = (Float) ListUtils.valueAt(i, page.scores);
                state.scoreSum += weight != null ? weight.floatValue() : 0.0;
            }
        }
    }

    /**
     * Hooks Instrumentation.callApplicationOnCreate. Failure is only logged, never rethrown, so
     * startup continues without the hook.
     */
    public static void hookInstrumentation(HookEntry entry, ClassLoader classLoader) {
        try {
            Method method = Instrumentation.class.getDeclaredMethod("callApplicationOnCreate",
                    Application.class);
            // The byte argument is passed to InstrumentationHooker as given.
            entry.hook(method).intercept(new InstrumentationHooker((byte) 0));
            Log.i("HongGuoEnhance", "hook instrumentation log bootstrap ok");
            XposedInterfaceWrapper logger = HookHolder.xposed;
            if (logger != null) {
                logger.log(Log.INFO, "HongGuoEnhance", "hook instrumentation log bootstrap ok");
                return;
            }
        } catch (Throwable error) {
            Log.e("HongGuoEnhance", "hook instrumentation log bootstrap failed", error);
            XposedInterfaceWrapper logger = HookHolder.xposed;
            if (logger != null) {
                String message = "hook instrumentation log bootstrap failed\n" + Log.getStackTraceString(error);
                logger.log(Log.ERROR, "HongGuoEnhance", message);
            }
        }
    }

    /**
     * Mutates seen. Each comment not already in it is appended to state.comments and to the
     * returned list in input order, so a repeat inside the same input is added once.
     */
    public static final ArrayList addNewComments(HashSet seen, SeriesCollectorState state, List comments) {
        ArrayList added = new ArrayList(comments.size());
        for (Object comment : comments) {
            boolean wasAdded = seen.add(comment);
            if (wasAdded) {
                state.comments.add(comment);
                added.add(comment);
            }
        }
        return added;
    }

    /**
     * Returns without doing anything for a null or empty id or content, or when the content equals
     * the tags TagLoader returns for that series; otherwise a LogRunnable is queued on the worker
     * thread.
     */
    public static void postComment(String seriesId, String content) {
        boolean valid = seriesId != null && !seriesId.isEmpty()
                && content != null && !content.isEmpty();
        if (!valid) {
            return;
        }
        String current = TagLoader.load(seriesId);
        if (Checks.areEqual(current, content)) {
            return;
        }
        worker.execute(new LogRunnable(seriesId, content, (byte) 1));
    }

    /**
     * A series with no cached state is ignored silently. Every other path ends in updateStatus, a
     * DispatchRunnable post, or both.
     */
    public static void runAiSummary(String seriesId, ArrayList comments) {
        LoadState pending = LoadState.AI_PENDING;
        LoadState error = LoadState.ERROR;
        SeriesCollectorState state = (SeriesCollectorState) summaryCache.get(seriesId);
        if (state == null) {
            return;
        }
        List tags = state.tags;
        // Incremental mode only analyses the given new comments and merges them into the earlier tags
        boolean incremental = comments != null && tags != null && !tags.isEmpty();

        List targetList = comments;
        if (!incremental) {
            List allComments = state.comments;
            allComments.getClass();
            // A full run summarizes every comment collected for the series, taken through
            // ListUtils.copyList.
            targetList = ListUtils.copyList(allComments);
        }

        // An incremental run with no new comments keeps the earlier tags; only a full run can end
        // here with ERROR.
        if (targetList.isEmpty()) {
            if (incremental) {
                String msg = "没有新增评论，保留原词条（" + state.comments.size() + " 条）";
                updateStatus(seriesId, LoadState.DONE, msg);
            } else {
                updateStatus(seriesId, error, "没有符合条件的评论");
            }
            return;
        }

        StringBuilder prefix = incremental ? new StringBuilder("正在调用 AI 分析") : new StringBuilder("正在调用 AI 分析");
        prefix.append(incremental ? " " + targetList.size() + " 条新剧评（增量）..." : " " + targetList.size() + " 条剧评...");
        // The status message states how many comments are being sent and marks an incremental run.
        updateStatus(seriesId, pending, prefix.toString());

        List scopeTags;
        SummaryResult result;
        try {
            if (incremental) {
                // In incremental mode the existing tag names form the scope, so the AI is steered
                // toward the earlier tags; a full run uses ScopeFactory.defaultScope.
                scopeTags = new ArrayList(IterableUtils.collectionSizeOrDefault(tags));
                for (TagCount tc : (List<TagCount>) tags) {
                    scopeTags.add(tc.tag);
                }
            } else {
                scopeTags = ScopeFactory.defaultScope;
            }

            // The ai_via_module preference defaults to true. A BridgeException from the module
            // path triggers one retry through AiSummarizer in the host process, after a warning
            // and a status update.
            boolean useModule = CommentFilterRules.getPrefs().getBoolean("ai_via_module", true);
            if (useModule) {
                try {
                    result = HongGuoHelpers.summarizeViaModule(targetList, state.title, scopeTags);
                } catch (BridgeException be) {
                    String warnMsg = "进程桥不可用，回退宿主进程直连: " + be.getMessage();
                    Log.w("HongGuoEnhance", warnMsg);
                    XposedInterfaceWrapper logger = HookHolder.xposed;
                    if (logger != null) {
                        logger.log(Log.WARN, "HongGuoEnhance", warnMsg);
                    }
                    updateStatus(seriesId, pending, "进程桥不可用，改为宿主进程直连...");
                    result = AiSummarizer.summarize(targetList, state.title, scopeTags);
                }
            } else {
                result = AiSummarizer.summarize(targetList, state.title, scopeTags);
            }
        } catch (Throwable e) {
            Log.e("HongGuoEnhance", "ai summarize failed", e);
            XposedInterfaceWrapper logger = HookHolder.xposed;
            if (logger != null) {
                String trace = Log.getStackTraceString(e);
                String msg = "ai summarize failed\n" + trace;
                logger.log(Log.ERROR, "HongGuoEnhance", msg);
            }
            String reason;
            // A bridge error's message is shown after a hint prefix; for other errors the message
            // is used, or the exception's simple class name when the message is null.
            if (e instanceof BridgeException) {
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                sb.append("\n提示：");
                sb.append(e.getMessage());
                reason = sb.toString();
            } else {
                String msg = e.getMessage();
                reason = msg;
                if (msg == null) {
                    reason = e.getClass().getSimpleName();
                }
            }

            java.lang.StringBuilder statusBuilder = new java.lang.StringBuilder();
            statusBuilder.append("AI 总结失败：");
            statusBuilder.append(reason);
            String statusMsg = statusBuilder.toString();
            LogStore.appendError(seriesId, statusMsg);
            updateStatus(seriesId, error, statusMsg);
            return;
        }

        List finalTags;
        if (incremental) {
            // Old tags go in first, then new ones. A matching name sums counts and ORs negative.
            // Example: old (A,3,false) plus new (A,2,true) gives (A,5,true). The result is then
            // re-sorted by TagCount.COMPARATOR.
            LinkedHashMap merged = new LinkedHashMap();
            for (Object oldTag : tags) {
                mergeTag(merged, (TagCount) oldTag);
            }
            for (Object newTag : result.tags) {
                mergeTag(merged, (TagCount) newTag);
            }
            Collection values = merged.values();
            values.getClass();
            finalTags = ListUtils.sortedWith(values, TagCount.COMPARATOR);
        } else {
            finalTags = result.tags;
        }

        // The tags are stored on the state before the database write, so a logging failure does
        // not lose them.
        state.tags = finalTags;
        // base_count records the size of the full comment list at this point, even when only new
        // comments were sent.
        int baseCount = state.comments.size();

        String request = result.request;
        String response = result.response;
        seriesId.getClass();
        // With no database helper the log row is skipped, but the tags are still dispatched.
        SQLiteOpenHelper helper = LogStore.dbHelper;
        if (helper != null) {
            try {
                long timestamp = System.currentTimeMillis();
                JSONArray tagsJson = new JSONArray();
                for (TagCount tc : (List<TagCount>) finalTags) {
                    tagsJson.put(new JSONObject().put("tag", tc.tag).put("count", tc.count).put("negative", tc.negative));
                }
                SQLiteDatabase db = helper.getWritableDatabase();
                // The transaction makes touchSeries and the ai_log insert commit together or not
                // at all.
                db.beginTransaction();
                try {
                    LogStore.touchSeries(db, seriesId, timestamp);
                    db.execSQL("INSERT INTO ai_log(series_id, time, base_count, request, response, tags) VALUES(?,?,?,?,?,?)",
                            new Object[]{seriesId, Long.valueOf(timestamp), Integer.valueOf(baseCount), request, response,
                            tagsJson.toString()});
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (Throwable dbErr) {
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                Object seriesIdObj = seriesId;
                sb.append("log appendTags failed: " + seriesIdObj);
                Throwable logErr = dbErr;
                Log.e("HongGuoEnhance", sb.toString(), logErr);
                XposedInterfaceWrapper logger = HookHolder.xposed;
                if (logger != null) {
                    String trace = Log.getStackTraceString(logErr);
                    String errMsg = "log appendTags failed: " + seriesIdObj + "\n" + trace;
                    logger.log(Log.ERROR, "HongGuoEnhance", errMsg);
                }
            }
        }
        DispatchRunnable dispatch = new DispatchRunnable(seriesId, finalTags, (byte) 4);
        mainHandler.post(dispatch);
    }

    /**
     * A new TagCount is built rather than changing prev. LinkedHashMap.put on an existing key
     * keeps that key's first position, so merged tags keep the order in which their names first
     * appeared.
     */
    public static final void mergeTag(LinkedHashMap merged, TagCount incoming) {
        Object existing = merged.get(incoming.tag);
        String tag = incoming.tag;
        TagCount unified;
        if (existing != null) {
            TagCount prev = (TagCount) existing;
            unified = new TagCount(tag, prev.count + incoming.count, prev.negative || incoming.negative);
        } else {
            unified = incoming;
        }
        merged.put(tag, unified);
    }

    /**
     * A null id throws NullPointerException. An unknown series gets a placeholder message. The
     * average is scoreSum / count, with 0 when count is 0. Example: count 4 and scoreSum 14 give
     * 3.5, printed with one decimal under Locale.US.
     */
    public static String describeStats(String seriesId) {
        seriesId.getClass();
        Map cache = CommentSummarizer.summaryCache;
        Object cached = cache.get(seriesId);
        if (cached == null) {
            return "暂无数据";
        }
        SeriesCollectorState state = (SeriesCollectorState) cached;
        int total = state.count;
        double avg = total > 0 ? state.scoreSum / total : 0.0;

        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("总");
        sb.append(total);
        sb.append("条评论,AI参考");
        sb.append(state.comments.size());
        sb.append("条,总评论平均分");
        sb.append(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{avg}, 1)));
        return sb.toString();
    }

    /**
     * Does nothing for an unknown series. Otherwise it writes the status and message fields before
     * posting, so a worker-side reader sees the new status right away.
     */
    public static void updateStatus(String seriesId, LoadState status, String message) {
        SeriesCollectorState state = (SeriesCollectorState) summaryCache.get(seriesId);
        if (state == null) {
            return;
        }
        state.status = status;
        state.message = message;
        StatusUpdateTask task = new StatusUpdateTask(status, message, state, seriesId);
        mainHandler.post(task);
    }
}
