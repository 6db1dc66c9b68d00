/*
 * Runs one of fifteen jobs chosen by the type byte and casts payload to whatever that job needs.
 * The jobs cover compose layout and semantics checks, a content-capture change scan, finishing an
 * action mode, draining a buffer, a one-shot runnable, service start, emoji font loading, a
 * log-viewer query, toasts, log database and server startup, comment collection for a series,
 * lifecycle pause and stop, and style refresh. Any other type applies queued keyboard commands.
 * The font, log-viewer, startup and collection jobs catch their own failures and report or swallow
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;
import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;
import io.github.renrarex.lsp_hongguoenhance.MainActivity;
import io.github.libxposed.api.XposedInterfaceWrapper;

import java.nio.MappedByteBuffer;

public final class TaskRunnable implements Runnable {

    /**
     * The runtime type of payload must match the cast made by the case for type; a mismatch throws
     * ClassCastException when run executes.
     */
    public final Object payload;
    public final byte type;

    /**
     * This constructor always selects job 9, which opens the log database and starts the log
     * server for this application.
     */
    public TaskRunnable(Application application) {
        this.type = 9;
        this.payload = application;
    }

    public TaskRunnable(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only the default keyboard job uses this; null means that no restart command has been
        // seen yet.
        Boolean restartInput = null;
        switch (this.type) {
            case 0:
                {
                    ComposeViewHost host = (ComposeViewHost) this.payload;
                    // Each trace section is closed in finally, so a throwing layout or semantics
                    // check still balances begin and end.
                    Trace.beginSection("measureAndLayout");
                    try {
                        host.owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        host.checkSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // The pending flag is cleared only after both steps return; if either one
                    // throws, it stays true.
                    host.semanticsChangePending = false;
                    return;
                }
            case 1:
                {
                    CacheSnapshot contentCapture = (CacheSnapshot) this.payload;
                    boolean hasChanges = contentCapture.hasChanges();
                    OwnerView ownerView = contentCapture.delegate;
                    // When hasChanges is false, the job does nothing at all.
                    if (hasChanges) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            // Layout runs before the table scan. In the scan, each id in the
                            // semantics table that is absent from pending() gets a VIEW_DISAPPEAR
                            // request and a signal on the channel.
                            ownerView.measureAndLayout(true);
                            SemanticsTable semanticsTable = contentCapture.semanticsTable;
                            int[] keys = semanticsTable.keys;
                            long[] groups = semanticsTable.metadata;
                            // With a metadata length of 3, size is 1 and groups 0 and 1 are
                            // scanned; a length below 2 makes size negative and skips the scan.
                            int size = groups.length - 2;
                            if (size >= 0) {
                                int group = 0;
                                while (true) {
                                    long current = groups[group];
                                    // scan the packed control bytes of the hash table for occupied slots
                                    if ((~current << 7 & current & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slotsInGroup is 8 for every group except the last (group == size),
                                        // where it is 7. For example, group - size = 0 gives ~0 >>>
                                        // 31 = 1. The loop then stops after that group.
                                        int slotsInGroup = 8 - (~(group - size) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            // A control byte below 128 marks a full slot, whose
                                            // key sits at group * 8 + slot.
                                            if ((0xffL & current) < 128L) {
                                                int id = keys[(group << 3) + slot];
                                                if (!contentCapture.pending().contains(id)) {
                                                    contentCapture.pendingEvents.add(new ChangeRequest(id, contentCapture.changeSource, ChangeType.VIEW_DISAPPEAR, null));
                                                    contentCapture.channel.trySend(Unit.INSTANCE);
                                                }
                                            }
                                            // The shift brings the next slot's control byte into
                                            // the low 8 bits for the next check.
                                            current >>= 8;
                                        }
                                        // A partial group can only be the last group, so the scan
                                        // ends there.
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == size) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events start at the semantics root node with rootId,
                                // after the disappear scan.
                                contentCapture.notifyAppear(ownerView.getSemanticsOwner().rootNode(), contentCapture.rootId);
                            } finally {
                                Trace.endSection();
                            }
                            // The pending ids are sent as disappear events before clearPending
                            // runs; clearing first would drop them.
                            contentCapture.sendDisappearEvents(contentCapture.pending());
                            contentCapture.clearPending();
                            contentCapture.sendPending = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 2:
                {
                    ActionMode actionMode = ((ActionModeHolder) this.payload).actionMode;
                    if (actionMode != null) {
                        // A null actionMode means that no action mode is active, so there is
                        // nothing to finish.
                        actionMode.finish();
                    }
                    return;
                }
            case 3:
                FlightRecorderBuffer.drain((FlightRecorderBuffer) this.payload);
                return;
            case 4:
                {
                    RunnableHolder holder = (RunnableHolder) this.payload;
                    Runnable runnable = holder.runnable;
                    if (runnable != null) {
                        runnable.run();
                        // The runnable is cleared only after it returns, so a second run of this
                        // task does nothing; if run throws, the runnable stays set.
                        holder.runnable = null;
                    }
                    return;
                }
            case 5:
                ServiceStarter.start((ServiceStarter) this.payload);
                return;
            case 6:
                {
                    FontLoaderState fontLoaderState = (FontLoaderState) this.payload;
                    synchronized (fontLoaderState.lock) {
                        // A null errorSink, read under the lock, ends the job before any fonts are
                        // fetched.
                        if (fontLoaderState.errorSink == null) {
                            return;
                        }
                    }
                    try {
                        FontFetchResult fontInfo = fontLoaderState.fetchFonts();
                        int resultCode = fontInfo.resultCode;
                        if (resultCode == 2) {
                            synchronized (fontLoaderState.lock) {}
                        }
                        // Any code other than 0, including 2, ends in this RuntimeException, which
                        // the outer catch reports through onError.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        EmojiMetadataRepo metadataRepo;
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface typeface = TypefaceFactory.createFromFontInfo(fontLoaderState.context, new FontFetchResult[]{fontInfo});
                            MappedByteBuffer buffer = FontResources.mapFile(fontLoaderState.context, fontInfo.uri);
                            // Both the typeface and the mapped font file are needed to build the
                            // metadata repository.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // Nested trace sections are closed in reverse order by their
                                // finally blocks, even when metadata reading throws.
                                metadataRepo = new EmojiMetadataRepo(typeface, StateFactory.readMetadata(buffer));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        synchronized (fontLoaderState.lock) {
                            // errorSink is read again under the lock; if it is null now, delivery
                            // is skipped but finish still runs.
                            ErrorSink errorSink = fontLoaderState.errorSink;
                            if (errorSink != null) {
                                errorSink.onLoaded(metadataRepo);
                            }
                        }
                        fontLoaderState.finish();
                    } catch (Throwable throwable) {
                        synchronized (fontLoaderState.lock) {
                            ErrorSink errorSink = fontLoaderState.errorSink;
                            if (errorSink != null) {
                                errorSink.onError(throwable);
                            }
                        }
                        fontLoaderState.finish();
                    }
                    return;
                }
            case 7:
                {
                    LogViewerActivity logViewerActivity = (LogViewerActivity) this.payload;
                    // The two holders carry the outcome to the UI task; result stays null when a
                    // query fails without a fallback value.
                    ValueRef result = new ValueRef();
                    ValueRef error = new ValueRef();
                    try {
                        // With root access, dbPath is taken as the database path. A
                        // RootReadException yields an empty list plus a message; any other failure
                        // leaves result null.
                        if (RootLogUtils.hasRootAccess()) {
                            // customDbPath is a static field, so the path set here also applies to
                            // later root reads.
                            RootLogUtils.customDbPath = (String) logViewerActivity.dbPath.getValue();
                            try {
                                Context applicationContext = logViewerActivity.getApplicationContext();
                                result.value = RootLogUtils.querySeriesSummaries(applicationContext);
                            } catch (RootReadException rootException) {
                                // A RootReadException still yields an empty list, so the UI gets a
                                // list along with the message.
                                result.value = EmptyList.INSTANCE;
                                error.value = "root \u76f4\u8bfb\u6b63\u5e38\uff0c\u4f46" + rootException.getMessage();
                            } catch (Throwable throwable) {
                                String message = throwable.getMessage();
                                error.value = "root \u8bfb\u53d6\u5931\u8d25\uff1a"
                                        .concat(message == null ? throwable.getClass().getSimpleName() : message);
                            }
                        } else {
                            try {
                                // Without root access, the server port is found from logToken
                                // before the series list is requested.
                                result.value = RootLogUtils.listSeries(RootLogUtils.findLogServerPort((String) logViewerActivity.logToken.getValue()), (String) logViewerActivity.logToken.getValue());
                            } catch (Throwable throwable) {
                                String message = throwable.getMessage();
                                error.value = logViewerActivity.buildStatusMessage(message == null ? throwable.getClass().getSimpleName() : message);
                            }
                        }
                    } catch (Throwable throwable) {
                        String message = throwable.getMessage();
                        error.value = message == null ? throwable.getClass().getSimpleName() : message;
                    }
                    // The UI task is posted whether the query succeeded or failed, with type 1 and
                    // both holders.
                    logViewerActivity.runOnUiThread(new UiUpdateTask(logViewerActivity, result, error, (byte) 1));
                    return;
                }
            case 8:
                Toast.makeText((MainActivity) this.payload,
                        "\u4f5c\u7528\u57df\u7533\u8bf7\u6210\u529f\uff0c\u8bf7\u91cd\u542f\u7ea2\u679c\u77ed\u5267", Toast.LENGTH_LONG)
                        .show();
                return;
            case 9:
                {
                    Application application = (Application) this.payload;
                    try {
                        // Each startup step has its own try, so a failure to open the database
                        // does not stop the server from starting; both failures are swallowed.
                        LogStore.INSTANCE.openDatabase(application);
                    } catch (Throwable ignored) {}
                    try {
                        LogStore.INSTANCE.startLogServer(application);
                    } catch (Throwable ignored) {}
                    return;
                }
            case 10:
                {
                    String seriesId = (String) this.payload;
                    // Collection runs only for a series that already has a cached session;
                    // otherwise the job returns at once.
                    SeriesCollectorState session = CommentSummarizer.summaryCache.get(seriesId);
                    if (session != null) {
                        try {
                            CommentSummarizer.updateStatus(seriesId, LoadState.COLLECTING, "\u6b63\u5728\u91c7\u96c6\u5267\u8bc4...");
                            // target_count defaults to 50 and is clamped to 10..200, so a stored
                            // 500 becomes 200 and a stored 3 becomes 10.
                            int targetCount = MathUtils.clamp(CommentFilterRules.getPrefs().getInt("target_count", 50), 10, 200);
                            // page_count defaults to 30 and is clamped to 5..30; the first page is
                            // requested with a null cursor.
                            CollectPage page = Checks.collectPage(MathUtils.clamp(CommentFilterRules.getPrefs().getInt("page_count", 30), 5, 30), seriesId, null);
                            // The first page adds at most targetCount comments to the session.
                            session.comments.addAll(ListUtils.takeFirst(page.comments, targetCount));
                            CommentSummarizer.accumulateTags(session, page);
                            // The log receives the page's texts together with their per-item
                            // flags, scores and drop reasons.
                            LogStore.appendComments(seriesId, page.allTexts, page.usedFlags, page.scores, page.dropReasons);
                            session.cursor = page.nextCursor;
                            session.hasMore = page.hasMore;
                            // fetch further pages until the target count is reached, at most 10 more rounds
                            for (int round = 0; session.comments.size() < targetCount && session.hasMore && round < 10; round++) {
                                String status = "\u6b63\u5728\u91c7\u96c6\u5267\u8bc4 " + session.comments.size() + "/" + targetCount + "...";
                                // The progress text is posted through the main handler before each
                                // extra fetch.
                                CommentSummarizer.mainHandler.post(new StatusPostTask(status, seriesId, (byte) 0));
                                // page_count is read again each round, so a changed preference
                                // applies to the next page.
                                page = Checks.collectPage(MathUtils.clamp(CommentFilterRules.getPrefs().getInt("page_count", 30), 5, 30), seriesId, page.nextCursor);
                                // Only the shortfall is taken; for example, a target of 50 with 38
                                // collected takes at most 12 comments from this page.
                                int remaining = targetCount - session.comments.size();
                                session.comments.addAll(ListUtils.takeFirst(page.comments, remaining));
                                CommentSummarizer.accumulateTags(session, page);
                                LogStore.appendComments(seriesId, page.allTexts, page.usedFlags, page.scores, page.dropReasons);
                                session.cursor = page.nextCursor;
                                session.hasMore = page.hasMore;
                            }
                            String cursor = session.cursor;
                            // A null dbHelper skips saving the cursor; the AI summary still runs.
                            SQLiteOpenHelper helper = LogStore.dbHelper;
                            if (helper != null) {
                                try {
                                    helper.getWritableDatabase()
                                            .execSQL("UPDATE series SET cursor=? WHERE series_id=?", new String[]{cursor, seriesId});
                                } catch (Throwable throwable) {
                                    String message = "log saveCursor failed: ".concat(seriesId);
                                    Log.e("HongGuoEnhance", message, throwable);
                                    XposedInterfaceWrapper module = HookHolder.xposed;
                                    if (module != null) {
                                        String stackTraceString = Log.getStackTraceString(throwable);
                                        module.log(Log.ERROR, "HongGuoEnhance",
                                                new StringBuilder(message).append("\n").append(stackTraceString).toString());
                                    }
                                }
                            }
                            // The summary starts only after collection and the cursor save are
                            // done.
                            CommentSummarizer.runAiSummary(seriesId, null);
                        } catch (Throwable throwable) {
                            Log.e("HongGuoEnhance", "initial collect failed", throwable);
                            HookEntry module = HookHolder.xposed;
                            if (module != null) {
                                Formatter.logJoined("initial collect failed\n", Log.getStackTraceString(throwable), module, Log.ERROR, "HongGuoEnhance");
                            }
                            String message = throwable.getMessage();
                            LogStore.appendError(seriesId, "\u91c7\u96c6\u5931\u8d25\uff1a"
                                    .concat(message == null ? throwable.getClass().getSimpleName() : message));
                            LoadState status = LoadState.ERROR;
                            String statusMessage = throwable.getMessage();
                            CommentSummarizer.updateStatus(seriesId, status,
                                    "\u91c7\u96c6\u5931\u8d25\uff1a"
                                    .concat(statusMessage == null ? throwable.getClass().getSimpleName() : statusMessage));
                        }
                    }
                    return;
                }
            case 11:
                {
                    LifecycleObserverState lifecycleObserverState = (LifecycleObserverState) this.payload;
                    EventRegistry registry = lifecycleObserverState.registry;
                    // ON_PAUSE is sent only when pauseCount is zero, and pausedFlag is set before
                    // it is sent.
                    if (lifecycleObserverState.pauseCount == 0) {
                        lifecycleObserverState.pausedFlag = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    // ON_STOP also needs startCount zero and pausedFlag set, which may come from
                    // this run or from an earlier one, so stop never comes before pause.
                    if (lifecycleObserverState.startCount == 0 && lifecycleObserverState.pausedFlag) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        lifecycleObserverState.stoppedFlag = true;
                    }
                    return;
                }
            case 12:
                StyleController.refresh((StyleController) this.payload);
                return;
            case 13:
                Toast.makeText((Activity) this.payload,
                        "\u9700\u8981\u8fdb\u5165\u5267\u96c6\u5185\u624d\u80fd\u89e6\u53d1AI\u603b\u7ed3", Toast.LENGTH_SHORT).show();
                return;
            default:
                {
                    InputConnectionTask task = (InputConnectionTask) this.payload;
                    ImeRefs refs = task.refs;
                    // The pending request is cleared before the queue is read.
                    task.pendingRequest = null;
                    InputHandlerQueue queue = task.queue;
                    View view = task.view;
                    // If focus has moved to another text editor, the queued commands are dropped
                    // and nothing is applied.
                    if (!view.isFocused()) {
                        View focused = view.getRootView().findFocus();
                        if (focused != null && focused.onCheckIsTextEditor()) {
                            queue.clear();
                            return;
                        }
                    }
                    // Commands are folded in order. Ordinal 0 sets restart to TRUE and visibility
                    // to true. Ordinal 1 sets both to FALSE. Ordinals 2 and 3 set visibility, true
                    // only for ShowKeyboard, unless restart is already FALSE. For example, ordinal
                    // 1 followed by ShowKeyboard leaves visibility false.
                    Object[] commands = queue.items;
                    int size = queue.count;
                    Boolean requestVisible = null;
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            InputCommand command = (InputCommand) commands[index];
                            int ordinal = command.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2 && ordinal != 3) {
                                        // Any other ordinal calls unreachable and leaves the loop
                                        // without clearing the queue or applying anything.
                                        ComposeEvent.unreachable();
                                        break;
                                    }
                                    if (!Methods.equivalent(restartInput, Boolean.FALSE)) {
                                        requestVisible = command == InputCommand.ShowKeyboard;
                                    }
                                } else {
                                    restartInput = Boolean.FALSE;
                                    requestVisible = restartInput;
                                }
                            } else {
                                restartInput = Boolean.TRUE;
                                requestVisible = restartInput;
                            }
                            index++;
                            continue;
                        }
                        // The queue is emptied before the folded result is applied.
                        queue.clear();
                        // A TRUE restart happens before show or hide, while a FALSE restart
                        // happens after it.
                        if (Methods.equivalent(restartInput, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) refs.imeLazy).getValue()).restartInput((View) refs.view);
                        }
                        if (requestVisible != null) {
                            if (requestVisible) {
                                ((ImeController) ((ImeController) refs.controller).delegate).show();
                            } else {
                                ((ImeController) ((ImeController) refs.controller).delegate).hide();
                            }
                        }
                        if (Methods.equivalent(restartInput, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) refs.imeLazy).getValue()).restartInput((View) refs.view);
                        }
                        break;
                    }
                    return;
                }
        }
    }
}
