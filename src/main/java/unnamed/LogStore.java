/*
 * Keeps a per-series SQLite log of comments, AI summaries and errors in the app's main process,
 * serves that log over a line-based JSON socket protocol, and also holds shared UI helpers and
 * constants. openDatabase must run first because it creates the shared dbHelper; every read or
 * write method returns early, empty or null while that field is null. Writers wrap their inserts
 * in a transaction, call touchSeries to keep the series row's last_update current, and most then
 * call enforceRetention, which deletes whole series by age and by total stored text length at most
 * once per hour. acceptLoop hands each accepted socket to handleClient, which answers ping, list
 * (from listSeries) and log (from readLog) requests. The remaining methods build and cache
 * text-field colours, draw a comment input box and an animated bordered panel through the
 * composer, and the tagged instances supply equality policies and layout defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.format.DateUtils;
import android.util.Log;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;
import io.github.libxposed.api.XposedInterfaceWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several roles chosen by the tag byte. INSTANCE (tag 0) owns the log database
 * and the server. The other tagged instances answer equivalent and toString according to their
 * tag. The static methods need no instance; only startLogServer, openDatabase and the two render
 * methods run on an object, and their synchronized blocks lock the object they run on.
 */
public final class LogStore implements MutationPolicy, DrawParams, CancelHandle, DisposeHandle, ScopeClearer, EquivalenceCheck {
    /**
     * Set to true once, inside the lock, by the first startLogServer call, even in a non-main
     * process where no server starts. Nothing here resets it, so later calls return at the first
     * check without taking the lock.
     */
    public static volatile boolean serverStarted;

    /**
     * Null until openDatabase runs in the main process. Each method copies it into a local once,
     * so one call always uses one helper, and every method treats null as no database and returns
     * early, empty or null.
     */
    public static volatile LogDbHelper dbHelper;

    /**
     * Wall-clock time at which the last retention pass began. It starts at zero, which makes the
     * first call's gap larger than an hour, so the first pass always runs.
     */
    public static volatile long lastRetentionMillis;

    /** The log store object: openDatabase and startLogServer run on it. */
    public static final LogStore INSTANCE = new LogStore((byte) 0);

    /**
     * Alignment pairs give the horizontal and then the vertical position on a -1 to 1 scale: -1 is
     * start or top, 0 is centre and 1 is end or bottom, as the nine values below show.
     */
    public static final AlignmentPair TopStart = new AlignmentPair(-1.0F, -1.0F);

    public static final AlignmentPair TopCenter = new AlignmentPair(0.0F, -1.0F);

    public static final AlignmentPair TopEnd = new AlignmentPair(1.0F, -1.0F);

    public static final AlignmentPair CenterStart = new AlignmentPair(-1.0F, 0.0F);

    public static final AlignmentPair Center = new AlignmentPair(0.0F, 0.0F);

    public static final AlignmentPair CenterEnd = new AlignmentPair(1.0F, 0.0F);

    public static final AlignmentPair BottomStart = new AlignmentPair(-1.0F, 1.0F);

    public static final AlignmentPair BottomCenter = new AlignmentPair(0.0F, 1.0F);

    public static final AlignmentPair BottomEnd = new AlignmentPair(1.0F, 1.0F);

    /**
     * Single-axis biases use the same -1 to 1 scale as the pairs above, three for the vertical
     * axis and three for the horizontal.
     */
    public static final VerticalBias VerticalBiasTop = new VerticalBias(-1.0F);

    public static final VerticalBias VerticalBiasCenter = new VerticalBias(0.0F);

    public static final VerticalBias VerticalBiasBottom = new VerticalBias(1.0F);

    public static final HorizontalBias HorizontalBiasStart = new HorizontalBias(-1.0F);

    public static final HorizontalBias HorizontalBiasCenter = new HorizontalBias(0.0F);

    public static final HorizontalBias HorizontalBiasEnd = new HorizontalBias(1.0F);

    public static final ThrowHelpers policyTag1 = new ThrowHelpers((byte) 1);

    public static final PolicyTagValue policyTag1Alt = new PolicyTagValue(1);

    public static final PolicyTagValue policyTag2 = new PolicyTagValue(2);

    /**
     * Tagged instances differ only in their tag. equivalent treats tag 20 as never equal and every
     * other tag as reference equality, and toString names only tags 20 and 26, so all of these
     * numbered policies compare by reference.
     */
    public static final LogStore equalityPolicy3 = new LogStore((byte) 3);

    public static final LogStore equalityPolicy4 = new LogStore((byte) 4);

    public static final LogStore equalityPolicy5 = new LogStore((byte) 5);

    public static final LogStore equalityPolicy6 = new LogStore((byte) 6);

    public static final LogStore equalityPolicy7 = new LogStore((byte) 7);

    public static final LogStore equalityPolicy8 = new LogStore((byte) 8);

    /**
     * getLayoutDirection returns this for every instance, so layouts that use these defaults run
     * left to right.
     */
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;

    /**
     * getDefaultSize returns this, a scale of 1 on both axes.
     */
    public static final UnitScale unitSize = new UnitScale(1.0F, 1.0F);

    public static final LogStore equalityPolicy9 = new LogStore((byte) 9);

    public static final LogStore equalityPolicy10 = new LogStore((byte) 10);

    /**
     * Every coordinate is NaN, and NaN never compares equal to anything, itself included. Code
     * that tests for this rectangle must therefore use Float.isNaN or reference identity rather
     * than ==.
     */
    public static final FloatRect unsetRect = new FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final LogStore equalityPolicy12 = new LogStore((byte) 12);

    public static final LogStore equalityPolicy13 = new LogStore((byte) 13);

    public static final LogStore equalityPolicy14 = new LogStore((byte) 14);

    public static final LogStore equalityPolicy15 = new LogStore((byte) 15);

    public static final LogStore equalityPolicy16 = new LogStore((byte) 16);

    public static final LogStore equalityPolicy17 = new LogStore((byte) 17);

    public static final LogStore equalityPolicy18 = new LogStore((byte) 18);

    public static final LogStore equalityPolicy19 = new LogStore((byte) 19);

    public static final LogStore neverEqualPolicy = new LogStore((byte) 20);

    public static final LogStore equalityPolicy21 = new LogStore((byte) 21);

    public static final LogStore equalityPolicy22 = new LogStore((byte) 22);

    public static final LogStore equalityPolicy23 = new LogStore((byte) 23);

    public static final LogStore equalityPolicy24 = new LogStore((byte) 24);

    public static final LogStore equalityPolicy25 = new LogStore((byte) 25);

    public static final LogStore referentialEqualityPolicy = new LogStore((byte) 26);

    public static final LogStore equalityPolicy27 = new LogStore((byte) 27);

    public static final LogStore equalityPolicy28 = new LogStore((byte) 28);

    public static final LogStore equalityPolicy29 = new LogStore((byte) 29);

    /**
     * Chooses the behaviour of equivalent and toString; only the constructor sets it.
     */
    public final byte tag;

    public LogStore(byte tag) {
        this.tag = tag;
    }

    /**
     * Builds the failure reply that handleClient sends for every error. For example,
     * errorJson("forbidden") gives {"ok":false,"error":"forbidden"}.
     */
    public static JSONObject errorJson(String msg) throws JSONException {
        JSONObject json = new JSONObject().put("ok", false).put("error", msg);
        json.getClass();
        return json;
    }

    /**
     * Returns one JSON object per series, with the most recent last_update first and the comment
     * and AI-log counts included. If the database is missing it returns an empty array. On any
     * failure it logs and returns the rows gathered so far, which is an empty array when the query
     * itself fails.
     */
    public static JSONArray listSeries() {
        JSONArray arr = new JSONArray();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return arr;
        }
        try {
            SQLiteDatabase db = h.getReadableDatabase();
            // Correlated subqueries count each series' comment and ai_log rows inside the same
            // query, so a series with no rows in either table still appears with counts of 0.
            Cursor c =
                    db.rawQuery("SELECT s.series_id AS sid, s.name, s.last_update AS lu, "
                                    + "(SELECT COUNT(*) FROM comment c WHERE c.series_id = s.series_id) AS cc, "
                                    + "(SELECT COUNT(*) FROM ai_log a WHERE a.series_id = s.series_id) AS ac "
                                    + "FROM series s ORDER BY lu DESC",
                            null);
            try {
                while (c.moveToNext()) {
                    JSONObject row = new JSONObject().put("seriesId", c.getString(0));
                    Object name = c.getString(1);
                    // A NULL name becomes JSONObject.NULL so that the name key is still present;
                    // JSONObject.put with a Java null would remove the key instead.
                    if (name == null) {
                        name = JSONObject.NULL;
                    }
                    arr.put(row.put("name", name).put("lastUpdate", c.getLong(2)).put("commentCount", c.getLong(3)).put("aiCount", c.getLong(4)));
                }
            } catch (Throwable t) {
                // If iteration fails, the cursor is closed through closeFinally with the pending
                // throwable and the throwable is rethrown to the outer handler; the normal path
                // closes the cursor after the loop. Every cursor below uses the same pattern.
                InternalUtils.closeFinally(c, t);
                throw t;
            }
            c.close();
            return arr;
        } catch (Throwable t) {
            // Failures go to logcat and, when the hook entry is set, also to the Xposed log as the
            // message followed by the stack trace.
            Log.e("HongGuoEnhance", "log listSeries failed", t);
            HookEntry entry = HookHolder.xposed;
            if (entry != null) {
                Formatter.logJoined(
                        "log listSeries failed\n", Log.getStackTraceString(t), entry, Log.ERROR, "HongGuoEnhance");
            }
            return arr;
        }
    }

    /**
     * Starts the log server thread at most once per process. The first call decides the outcome,
     * so a first call from a non-main process marks the server as started for good without
     * starting it.
     */
    public void startLogServer(Context context) {
        context.getClass();
        if (serverStarted) {
            return;
        }
        synchronized (this) {
            // DCL: re-check under lock so only one thread starts the server.
            if (serverStarted) {
                return;
            }
            // This check sits inside the lock, so the process decision and the flag update happen
            // together.
            if (!isMainProcess(context)) {
                Log.i("HongGuoEnhance", "log server skip: non-main process");
                XposedInterfaceWrapper hookInstance = HookHolder.xposed;
                if (hookInstance != null) {
                    hookInstance.log(Log.INFO, "HongGuoEnhance", "log server skip: non-main process");
                }
                serverStarted = true;
                return;
            }
            serverStarted = true;
        }
        // Publish the database path before the server thread starts.
        try {
            // The path is computed here on its own, independently of openDatabase, so it is stored
            // even if openDatabase has not run. Any failure, including missing prefs, is swallowed
            // so that the thread still starts.
            String dbLocalPath = context.getDatabasePath("hge_logs.db").getAbsolutePath();
            dbLocalPath.getClass();
            SharedPreferences prefs = CommentFilterRules.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("log_db_path", dbLocalPath);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // As a daemon, the thread does not keep the VM from exiting on its own.
        Thread thread = new Thread(new TaggedRunnable((byte) 1), "hge-log-server");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Creates the shared database helper, in the main process only, and then runs a retention
     * pass. Other processes return before touching dbHelper, so every log method stays a no-op
     * there.
     */
    public void openDatabase(Context context) {
        context.getClass();
        if (!isMainProcess(context)) {
            return;
        }
        // The lock ensures the helper is created only once, even if two threads call this
        // together; repeat calls reuse the first helper.
        synchronized (this) {
            if (dbHelper == null) {
                // The helper is given the application context rather than the caller's context,
                // and a null application context throws here. 4 is the schema version passed to
                // the helper.
                dbHelper = new LogDbHelper(Objects.requireNonNull(context.getApplicationContext()), "hge_logs.db", null, 4);
            }
        }
        String dbLocalPath = context.getDatabasePath("hge_logs.db").getAbsolutePath();
        dbLocalPath.getClass();
        try {
            SharedPreferences prefs = CommentFilterRules.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("log_db_path", dbLocalPath);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Runs after dbHelper is set, so the first pass sees the database. Writers call it as
        // well, but the hourly throttle turns most of those calls into cheap returns.
        enforceRetention();
    }

    /**
     * Renames an existing series. A null argument throws NullPointerException to the caller at the
     * checks below, before any database work and outside the logging catch.
     */
    public static void updateSeriesName(String sid, String versionName) {
        sid.getClass();
        versionName.getClass();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return;
        }
        try {
            // This is a plain UPDATE, so an unknown sid changes zero rows and no series row is
            // created; appendMeta and touchSeries are the methods that insert.
            h.getWritableDatabase().execSQL("UPDATE series SET name=? WHERE series_id=?", new String[]{versionName, sid});
        } catch (Throwable t) {
            String msg = "log updateSeriesName failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
        }
    }

    /**
     * Creates or refreshes a series row in one transaction, then runs the throttled retention
     * pass. versionName may be null.
     */
    public static void appendMeta(String sid, String versionName) {
        sid.getClass();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            SQLiteDatabase db = h.getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor cur = db.rawQuery("SELECT name FROM series WHERE series_id=?", new String[]{sid});
                try {
                    if (cur.moveToFirst()) {
                        String oldName = cur.getString(0);
                        // A null versionName keeps the stored name, so a refresh without a name
                        // never clears one set earlier; last_update moves to now in either case.
                        db.execSQL("UPDATE series SET last_update=?, name=? WHERE series_id=?", new Object[]{now, versionName == null ? oldName : versionName, sid});
                    } else {
                        // New rows get created and last_update both set to now. The name is NULL
                        // here when versionName is null.
                        db.execSQL("INSERT INTO series(series_id, name, created, last_update) VALUES(?,?,?,?)", new Object[]{sid, versionName, now, now});
                    }
                } catch (Throwable t) {
                    InternalUtils.closeFinally(cur, t);
                    throw t;
                }
                cur.close();
                // This line is reached only if no statement threw. endTransaction in the finally
                // then commits; an exception skips this line and the transaction rolls back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Called after the transaction has ended, so retention deletes do not run inside this
            // method's write.
            enforceRetention();
        } catch (Throwable t) {
            String msg = "log appendMeta failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
        }
    }

    /**
     * Writes one comment row per entry of kept, all with the same timestamp. used, scores and
     * drops are parallel lists that may be shorter than kept: a missing used entry stores 0, and a
     * missing or null score or drop reason stores NULL. For example, three kept texts with used
     * [true], scores [0.8] and empty drops give used 1, 0, 0, scores 0.8, NULL, NULL and no drop
     * reasons.
     */
    public static void appendComments(
            String sid, ArrayList<String> kept, ArrayList<Boolean> used, ArrayList<Float> scores, ArrayList<String> drops) {
        sid.getClass();
        // An empty batch returns before touching the database, so it neither creates nor refreshes
        // the series row.
        if (kept.isEmpty()) {
            return;
        }
        LogDbHelper h = dbHelper;
        if (h == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            SQLiteDatabase db = h.getWritableDatabase();
            // The statement is compiled once and rebound for every row, so the SQL is not parsed
            // again per row. It is compiled before the transaction begins and closed in the
            // finally.
            SQLiteStatement stmt =
                    db.compileStatement("INSERT INTO comment(series_id, time, text, used, score, drop_reason) VALUES(?,?,?,?,?,?)");
            db.beginTransaction();
            try {
                // Makes sure the series row exists and moves its last_update to now before the
                // comments that reference it are inserted.
                touchSeries(db, sid, now);
                int n = kept.size();
                var i = 0;
                while (i < n) {
                    // Clears the previous row's values as a guard, so no slot can carry a value
                    // over from the earlier row.
                    stmt.clearBindings();
                    stmt.bindString(1, sid);
                    stmt.bindLong(2, now);
                    stmt.bindString(3, kept.get(i));
                    // Stores 1 only when used has an entry at index i and that entry is true;
                    // every other case stores 0.
                    stmt.bindLong(4, (i < used.size() && used.get(i).booleanValue()) ? 1L : 0L);
                    Float score = null;
                    if (i < scores.size()) {
                        score = scores.get(i);
                    }
                    if (score != null) {
                        // The float is widened to double, so 0.8f is stored as about
                        // 0.800000011920929 rather than exactly 0.8.
                        stmt.bindDouble(5, score.floatValue());
                    } else {
                        stmt.bindNull(5);
                    }
                    String reason = null;
                    if (i < drops.size()) {
                        reason = drops.get(i);
                    }
                    if (reason != null) {
                        stmt.bindString(6, reason);
                    } else {
                        stmt.bindNull(6);
                    }
                    stmt.executeInsert();
                    i++;
                }
                // Any failed insert skips this line, so the whole batch and the series touch roll
                // back together.
                db.setTransactionSuccessful();
            } finally {
                // The statement is closed before the transaction ends, on both the success path
                // and the failure path.
                stmt.close();
                db.endTransaction();
            }
            enforceRetention();
        } catch (Throwable t) {
            String msg = "log appendComments failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
        }
    }

    /**
     * Records one error message for the series in a single transaction, creating the series row if
     * needed. Unlike the other writers, it does not call enforceRetention.
     */
    public static void appendError(String sid, String msg) {
        sid.getClass();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            SQLiteDatabase db = h.getWritableDatabase();
            db.beginTransaction();
            try {
                touchSeries(db, sid, now);
                db.execSQL("INSERT INTO error_log(series_id, time, msg) VALUES(?,?,?)", new Object[]{sid, now, msg});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Throwable t) {
            String errMsg = "log appendError failed: " + sid;
            Log.e("HongGuoEnhance", errMsg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(errMsg, "\n", Log.getStackTraceString(t)));
            }
        }
    }

    /**
     * Returns the newest AI summary for the series that has tags. It returns null when there is
     * none, when the database is missing, or when the stored JSON cannot be read.
     */
    public static SummaryState loadLatestSummary(String sid) {
        sid.getClass();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return null;
        }
        try {
            SQLiteDatabase db = h.getReadableDatabase();
            // ORDER BY _id DESC LIMIT 1 picks the row inserted most recently, not the largest time
            // value. Rows with NULL tags are skipped, so an older tagged row wins over a newer
            // untagged one.
            Cursor cur =
                    db.rawQuery("SELECT tags, base_count, time FROM ai_log WHERE series_id=? AND tags IS NOT NULL ORDER BY _id DESC LIMIT 1", new String[]{sid});
            SummaryState result = null;
            try {
                if (cur.moveToFirst()) {
                    String tagsJson = cur.getString(0);
                    if (tagsJson != null) {
                        // tags holds a JSON array of objects. tag and count are required: a
                        // missing one throws JSONException, which the outer catch logs before
                        // returning null. negative defaults to false.
                        JSONArray arr = new JSONArray(tagsJson);
                        ArrayList<TagCount> raw = new ArrayList<>(arr.length());
                        for (var i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            String tag = o.getString("tag");
                            tag.getClass();
                            raw.add(new TagCount(tag, o.getInt("count"), o.optBoolean("negative", false)));
                        }
                        // The entries are reordered by TagCount.COMPARATOR, so the order in which
                        // they were stored does not reach callers.
                        List tags = ListUtils.sortedWith(raw, TagCount.COMPARATOR);
                        int baseCount = cur.getInt(1);
                        // The time column is read and then discarded; SummaryState carries only
                        // base_count and the sorted tags.
                        cur.getLong(2);
                        result = new SummaryState(baseCount, tags);
                    }
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(cur, t);
                throw t;
            }
            cur.close();
            return result;
        } catch (Throwable t) {
            String msg = "log loadLatestSummary failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
            return null;
        }
    }

    /**
     * Rebuilds the comment history of a series in insertion order. Rows with used = 1 fill
     * usedTexts in order, every text goes into seenTexts, count counts all rows including repeated
     * texts, and non-NULL scores are summed. For example, rows (a, 1, 0.5), (a, 0, NULL) and (b,
     * 1, 0.25) give usedTexts [a, b], seenTexts {a, b}, count 3 and scoreSum 0.75.
     */
    public static SessionState loadSessionState(String sid) {
        sid.getClass();
        LogDbHelper h = dbHelper;
        if (h == null) {
            return null;
        }
        try {
            ArrayList<String> usedTexts = new ArrayList<>();
            HashSet<String> seenTexts = new HashSet<>();
            Cursor cur = h.getReadableDatabase()
                    .rawQuery("SELECT text, used, score FROM comment WHERE series_id=? ORDER BY _id", new String[]{sid});
            int count = 0;
            double scoreSum = 0.0;
            boolean hasRows = false;
            try {
                while (cur.moveToNext()) {
                    String text = cur.getString(0);
                    // The set drops duplicate texts, so seenTexts.size() can be smaller than
                    // count.
                    seenTexts.add(text);
                    count++;
                    if (cur.getInt(1) == 1) {
                        usedTexts.add(text);
                    }
                    // isNull is checked first, so NULL scores add nothing to the sum instead of
                    // being read as numbers.
                    if (!cur.isNull(2)) {
                        scoreSum += cur.getDouble(2);
                    }
                    hasRows = true;
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(cur, t);
                throw t;
            }
            cur.close();
            // No comment rows means no state, even when the series row exists, so callers get null
            // rather than an empty SessionState.
            if (!hasRows) {
                return null;
            }
            Cursor meta = h.getReadableDatabase()
                    .rawQuery("SELECT cursor FROM series WHERE series_id=?", new String[]{sid});
            String resumeCursor;
            try {
                // resumeCursor is null when the series row is missing or its cursor column is
                // NULL.
                resumeCursor = meta.moveToFirst() ? meta.getString(0) : null;
            } catch (Throwable t) {
                InternalUtils.closeFinally(meta, t);
                throw t;
            }
            meta.close();
            return new SessionState(usedTexts, seenTexts, count, scoreSum, resumeCursor);
        } catch (Throwable t) {
            String msg = "log loadSessionState failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
        }
        // Reached only after a logged failure; every success path returns inside the try.
        return null;
    }

    /**
     * Deletes whole series in two passes. The first removes series whose last_update is older than
     * the configured number of days. The second runs only if the stored text still exceeds the
     * size limit, and then removes the oldest series until the total is at most half the limit.
     * Each delete runs as separate statements outside any transaction, and every failure is
     * logged, not thrown.
     */
    public static void enforceRetention() {
        // Millis gap >=1h ensures the retention pass runs at most once per hour.
        long now = System.currentTimeMillis();
        if (now - lastRetentionMillis < DateUtils.HOUR_IN_MILLIS) {
            return;
        }
        // The timestamp is stored before the dbHelper check, so a call made while the database is
        // missing still starts a new hour window.
        lastRetentionMillis = now;
        LogDbHelper h = dbHelper;
        if (h == null) {
            return;
        }
        try {
            SQLiteDatabase db = h.getWritableDatabase();
            // Pass 1 — age-based (log_retention_days, default 30; 0 = keep forever).
            int retentionDays = MathUtils.coerceIn(CommentFilterRules.getPrefs().getInt("log_retention_days", 30), 0, 3650);
            if (retentionDays > 0) {
                // For 30 days the window is 30 × 86,400,000 = 2,592,000,000 ms, which is beyond
                // the int range, so the product is computed as long. A series last touched earlier
                // than the cutoff counts as stale.
                long cutoff = System.currentTimeMillis() - ((long) retentionDays * DateUtils.DAY_IN_MILLIS);
                ArrayList<String> stale = new ArrayList<>();
                // All ids are collected and the cursor is closed before any delete, so no rows are
                // removed while a cursor over them is open.
                Cursor cur = db.rawQuery("SELECT series_id FROM series WHERE last_update < ?", new String[]{String.valueOf(cutoff)});
                try {
                    while (cur.moveToNext()) {
                        stale.add(cur.getString(0));
                    }
                } catch (Throwable t) {
                    InternalUtils.closeFinally(cur, t);
                    throw t;
                }
                cur.close();
                int n = stale.size();
                int i = 0;
                while (i < n) {
                    String sid = stale.get(i);
                    i++;
                    deleteSeriesRows(db, sid);
                }
                // A log line is written only when the pass actually deleted something.
                if (!stale.isEmpty()) {
                    String logMsg =
                            "log retention: deleted " + stale.size() + " series (older than " + retentionDays + " days)";
                    Log.i("HongGuoEnhance", logMsg);
                    XposedInterfaceWrapper hookInstance = HookHolder.xposed;
                    if (hookInstance != null) {
                        hookInstance.log(Log.INFO, "HongGuoEnhance", logMsg);
                    }
                }
            }
            // Pass 2 — size-based (log_max_size_mb, default 100; 0 = no limit).
            int maxMb = MathUtils.coerceIn(CommentFilterRules.getPrefs().getInt("log_max_size_mb", 100), 0, 4096);
            if (maxMb <= 0) {
                return;
            }
            // With the default 100 MB, maxBytes is 100 × 1024 × 1024 = 104,857,600 and target is
            // 52,428,800. Nothing is deleted until the total exceeds the limit. Deletion then
            // continues down to half the limit, so the pass does not fire again after every small
            // write.
            long maxBytes = (long) maxMb * 1024L * 1024L;
            long target = maxBytes / 2L;
            // The total is the sum of SQLite LENGTH over the logged text columns. LENGTH counts
            // characters for text values, so this is not the size of the database file.
            long total = totalLogBytes(db);
            if (total <= maxBytes) {
                return;
            }
            ArrayList<String> oldestFirst = new ArrayList<>();
            // All ids are listed oldest first before any delete. The return inside the loop stops
            // as soon as the total reaches the target.
            Cursor cur = db.rawQuery("SELECT series_id FROM series ORDER BY last_update ASC", null);
            try {
                while (cur.moveToNext()) {
                    oldestFirst.add(cur.getString(0));
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(cur, t);
                throw t;
            }
            cur.close();
            for (String sid : oldestFirst) {
                if (total <= target) {
                    return;
                }
                deleteSeriesRows(db, sid);
                // The total is recomputed after each deletion rather than estimated, so every step
                // costs a full-table sum.
                total = totalLogBytes(db);
                String logMsg = "log retention: size limit " + maxMb + " MB, deleted series " + sid;
                Log.i("HongGuoEnhance", logMsg);
                XposedInterfaceWrapper hookInstance = HookHolder.xposed;
                if (hookInstance != null) {
                    hookInstance.log(Log.INFO, "HongGuoEnhance", logMsg);
                }
            }
        } catch (Throwable t) {
            Log.e("HongGuoEnhance", "log retention failed", t);
            HookEntry hookEntry = HookHolder.xposed;
            if (hookEntry != null) {
                Formatter.logJoined(
                        "log retention failed\n", Log.getStackTraceString(t), hookEntry, Log.ERROR, "HongGuoEnhance");
            }
        }
    }

    /**
     * Makes sure a series row exists and sets its last_update to now without changing its name.
     * Callers run it inside their own transaction, so the touch commits or rolls back together
     * with their insert. New rows get a NULL name until appendMeta or updateSeriesName sets one.
     */
    public static void touchSeries(SQLiteDatabase db, String sid, long now) throws IOException {
        Cursor cur = db.rawQuery("SELECT name FROM series WHERE series_id=?", new String[]{sid});
        try {
            if (cur.moveToFirst()) {
                String name = cur.getString(0);
                // The name is read back and written unchanged, so this UPDATE only moves
                // last_update.
                db.execSQL("UPDATE series SET last_update=?, name=? WHERE series_id=?", new Object[]{now, name, sid});
            } else {
                db.execSQL("INSERT INTO series(series_id, name, created, last_update) VALUES(?,?,?,?)", new Object[]{sid, null, now, now});
            }
        } catch (Throwable t) {
            InternalUtils.closeFinally(cur, t);
            throw t;
        }
        cur.close();
    }

    /**
     * Removes a series and all of its comment, ai_log and error_log rows. Each statement commits
     * on its own unless the caller holds a transaction, and an unknown sid deletes nothing.
     */
    public static void deleteSeriesRows(SQLiteDatabase db, String sid) {
        db.execSQL("DELETE FROM comment WHERE series_id=?", new String[]{sid});
        db.execSQL("DELETE FROM ai_log WHERE series_id=?", new String[]{sid});
        db.execSQL("DELETE FROM error_log WHERE series_id=?", new String[]{sid});
        db.execSQL("DELETE FROM series WHERE series_id=?", new String[]{sid});
    }

    /**
     * Sums stored text lengths across all series. COALESCE turns the NULL sum of an empty table
     * into 0, so an empty database totals 0.
     */
    public static final long totalLogBytes(SQLiteDatabase db) throws IOException {
        Cursor cursor = db.rawQuery(
                ("SELECT (SELECT COALESCE(SUM(LENGTH(text)),0) FROM comment) + "
                        + "(SELECT COALESCE(SUM(LENGTH(request))+COALESCE(SUM(LENGTH(response)),0),0) FROM ai_log) + "
                        + "(SELECT COALESCE(SUM(LENGTH(msg)),0) FROM error_log)"), null);
        long size;
        try {
            size = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (Throwable t) {
            InternalUtils.closeFinally(cursor, t);
            throw t;
        }
        // On the success path closeFinally receives no cause.
        InternalUtils.closeFinally(cursor, null);
        return size;
    }

    /**
     * Builds the full log of one series as {comments, ai, errors}, with each array in insertion
     * order. It returns null when the database is missing, when the series row does not exist, or
     * when any query fails.
     */
    public static JSONObject readLog(String sid) {
        LogDbHelper h = dbHelper;
        if (h == null) {
            return null;
        }
        try {
            SQLiteDatabase db = h.getReadableDatabase();
            Cursor head = db.rawQuery("SELECT 1 FROM series WHERE series_id=?", new String[]{sid});
            boolean exists;
            try {
                exists = head.moveToFirst();
            } catch (Throwable t) {
                InternalUtils.closeFinally(head, t);
                throw t;
            }
            head.close();
            // This existence check lets handleClient answer not found, rather than returning empty
            // arrays for an unknown id.
            if (!exists) {
                return null;
            }
            JSONObject result = new JSONObject();
            JSONArray comments = new JSONArray();
            Cursor cc =
                    db.rawQuery("SELECT time, text, used, drop_reason FROM comment WHERE series_id=? ORDER BY _id ASC", new String[]{sid});
            try {
                while (cc.moveToNext()) {
                    // used is stored as an integer and reported as a boolean, with any non-zero
                    // value read as true. The score column is not included.
                    JSONObject comment =
                            new JSONObject().put("t", cc.getLong(0)).put("text", cc.getString(1)).put("used", cc.getLong(2) != 0L);
                    // A NULL drop reason leaves the reason key out, whereas the AI rows below keep
                    // their request and response keys with JSON null.
                    if (!cc.isNull(3)) {
                        comment.put("reason", cc.getString(3));
                    }
                    comments.put(comment);
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(cc, t);
                throw t;
            }
            cc.close();
            JSONArray ai = new JSONArray();
            Cursor ac =
                    db.rawQuery("SELECT time, base_count, request, response FROM ai_log WHERE series_id=? ORDER BY _id ASC", new String[]{sid});
            try {
                while (ac.moveToNext()) {
                    JSONObject row = new JSONObject().put("t", ac.getLong(0)).put("base", ac.getInt(1));
                    Object request = ac.getString(2);
                    if (request == null) {
                        request = JSONObject.NULL;
                    }
                    JSONObject withRequest = row.put("request", request);
                    Object response = ac.getString(3);
                    if (response == null) {
                        response = JSONObject.NULL;
                    }
                    ai.put(withRequest.put("response", response));
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(ac, t);
                throw t;
            }
            ac.close();
            JSONArray errs = new JSONArray();
            Cursor ec =
                    db.rawQuery("SELECT time, msg FROM error_log WHERE series_id=? ORDER BY _id ASC", new String[]{sid});
            try {
                while (ec.moveToNext()) {
                    errs.put(new JSONObject().put("t", ec.getLong(0)).put("msg", ec.getString(1)));
                }
            } catch (Throwable t) {
                InternalUtils.closeFinally(ec, t);
                throw t;
            }
            ec.close();
            // result stays empty until this point, so a failure in any query returns null rather
            // than a partial object.
            return result.put("comments", comments).put("ai", ai).put("errors", errs);
        } catch (Throwable t) {
            String msg = "log readLog failed: " + sid;
            Log.e("HongGuoEnhance", msg, t);
            XposedInterfaceWrapper hookInstance = HookHolder.xposed;
            if (hookInstance != null) {
                hookInstance.log(Log.ERROR, "HongGuoEnhance", Formatter.join(msg, "\n", Log.getStackTraceString(t)));
            }
            return null;
        }
    }

    /**
     * Serves clients one at a time on the calling thread. A failed accept ends the loop and
     * returns, so the server stops for good. A failure while handling one client is logged, and
     * the loop moves on to the next client.
     */
    public static void acceptLoop(ServerSocket server) {
        while (true) {
            Socket client;
            try {
                client = server.accept();
            } catch (Throwable t) {
                Log.e("HongGuoEnhance", "log server accept failed", t);
                HookEntry hookEntry = HookHolder.xposed;
                if (hookEntry != null) {
                    Formatter.logJoined(
                            "log server accept failed\n", Log.getStackTraceString(t), hookEntry, Log.ERROR, "HongGuoEnhance");
                }
                return;
            }
            try {
                client.getClass();
                // Handling runs inline, so a slow client delays every other client; the 5 s read
                // timeout in handleClient bounds that wait.
                handleClient(client);
            } catch (Throwable t) {
                Log.e("HongGuoEnhance", "log server handle failed", t);
                HookEntry hookEntry = HookHolder.xposed;
                if (hookEntry != null) {
                    Formatter.logJoined(
                            "log server handle failed\n", Log.getStackTraceString(t), hookEntry, Log.ERROR, "HongGuoEnhance");
                }
            }
        }
    }

    // Answers one JSON request line and closes the connection.
    public static void handleClient(Socket client) throws IOException, JSONException {
        // An empty expected token means no token is required. It stays empty when log_token is
        // unset or when the prefs cannot be read.
        String expected = "";
        try {
            // A client that connects but sends nothing makes readLine throw after 5000 ms, instead
            // of blocking the server thread forever.
            client.setSoTimeout(5000);
            BufferedReader br =
                    new BufferedReader(new InputStreamReader(client.getInputStream(), Charsets.UTF_8));
            String line = br.readLine();
            // A null line means the client closed its side without sending anything; no reply is
            // written and the socket is simply closed.
            if (line != null) {
                JSONObject req;
                try {
                    req = new JSONObject(line);
                } catch (Throwable ignored) {
                    req = null;
                }
                JSONObject resp;
                if (req == null) {
                    // Any text that does not parse as a single JSON object, such as a bare array,
                    // gets this reply.
                    resp = errorJson("bad request");
                } else {
                    try {
                        String token = CommentFilterRules.getPrefs().getString("log_token", null);
                        if (token != null) {
                            expected = token;
                        }
                    } catch (Throwable ignored2) {
                    }
                    // optString returns an empty string for a missing token key, so once a token
                    // is configured, a request without a token is forbidden.
                    boolean tokenBad = expected.length() > 0 && !Checks.areEqual(req.optString("token"), expected);
                    if (tokenBad) {
                        resp = errorJson("forbidden");
                    } else {
                        // optString never returns null, so a missing op becomes the empty string
                        // and ends in the unknown-op reply.
                        String op = req.optString("op");
                        resp = null;
                        if (op != null) {
                            // Each case is selected by the op's hash code and then confirmed with
                            // equals. A different string with the same hash therefore leaves resp
                            // null.
                            switch (op.hashCode()) {
                                case 107332:
                                    if (op.equals("log")) {
                                        String sid = req.optString("seriesId");
                                        sid.getClass();
                                        // optString yields an empty string when seriesId is
                                        // absent, and that case is reported as missing rather than
                                        // passed to readLog.
                                        if (sid.length() == 0) {
                                            resp = errorJson("missing seriesId");
                                        } else {
                                            JSONObject data = readLog(sid);
                                            if (data == null) {
                                                // readLog returns null for an unknown series, for a
                                                // missing database and for a query failure, so all
                                                // three cases are reported as not found.
                                                resp = errorJson("not found");
                                            } else {
                                                resp = new JSONObject().put("ok", true).put("data", data);
                                            }
                                        }
                                    }
                                    break;
                                case 3322014:
                                    if (op.equals("list")) {
                                        resp = new JSONObject().put("ok", true).put("series", listSeries());
                                    }
                                    break;
                                case 3441010:
                                    if (op.equals("ping")) {
                                        // An example exchange with no token configured: the line
                                        // {"op":"ping"} gets the reply {"ok":true,"version":2}.
                                        resp = new JSONObject().put("ok", true).put("version", 2);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Catches ops that matched no case, as well as hash matches whose equals
                        // check failed.
                        if (resp == null) {
                            resp = errorJson("unknown op: " + req.optString("op"));
                        }
                    }
                }
                // Exactly one newline-terminated JSON line is written, so a client can read the
                // reply with a single line read.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(client.getOutputStream(), Charsets.UTF_8));
                writer.write(resp.toString());
                writer.write("\n");
                writer.flush();
            }
        } catch (Throwable t) {
            // On any failure the socket is closed through closeFinally with the cause, and the
            // throwable goes back to acceptLoop for logging. The normal path closes the socket
            // below.
            InternalUtils.closeFinally(client, t);
            throw t;
        }
        client.close();
    }

    // Falls back to the package name when ActivityThread cannot be queried.
    public static boolean isMainProcess(Context context) {
        context.getClass();
        String name = null;
        try {
            // The process name comes from ActivityThread.currentProcessName, called through
            // reflection. A non-String result leaves name null, which counts as the main process.
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
            if (current instanceof String) {
                name = (String) current;
            }
        } catch (Throwable ignored) {
            // If reflection throws, the package name stands in as the process name, which makes
            // the final comparison true. If getPackageName also fails, name stays null, which
            // counts as main as well.
            Object packageName;
            try {
                packageName = context.getPackageName();
            } catch (Throwable inner) {
                packageName = new ErrorHolder(inner);
            }
            if (!(packageName instanceof ErrorHolder)) {
                name = (String) packageName;
            }
        }
        // The main process is the one whose name equals the package name; a process whose name
        // adds a suffix to the package name returns false.
        return name == null || name.equals(context.getPackageName());
    }

    /**
     * Returns the text-field colour set for the current colour scheme, cached on the scheme
     * object. A cached set is reused, but if its selection colours differ from the current
     * LocalTextSelectionColors, it is copied with only that field replaced and stored back. With
     * nothing cached, a new set is built from the field tokens and cached. Each branch opens and
     * closes its own replace group, so the composer sees a consistent group structure on every
     * pass.
     */
    public static FieldColors defaultFieldColors(ComposerRuntime composer) {
        AppColorScheme scheme = (AppColorScheme) composer.consume(ColorSchemes.LocalColorScheme);
        FieldColors cached = scheme.cachedFieldColors;
        if (cached == null) {
            composer.startReplaceGroup(390452338);
            composer.endGroup(false);
            cached = null;
        } else {
            SelectionColors selection = cached.textSelectionColors;
            composer.startReplaceGroup(390452339);
            SelectionColors currentSelection = (SelectionColors) composer.consume(SelectionColorsLocals.LocalTextSelectionColors);
            if (!Checks.areEqual(selection, currentSelection)) {
                long focusedTextColor = cached.focusedTextColor;
                long unfocusedTextColor = cached.unfocusedTextColor;
                long disabledTextColor = cached.disabledTextColor;
                long errorTextColor = cached.errorTextColor;
                long focusedContainerColor = cached.focusedContainerColor;
                long unfocusedContainerColor = cached.unfocusedContainerColor;
                long disabledContainerColor = cached.disabledContainerColor;
                long errorContainerColor = cached.errorContainerColor;
                long cursorColor = cached.cursorColor;
                long errorCursorColor = cached.errorCursorColor;
                long focusedIndicatorColor = cached.focusedIndicatorColor;
                long unfocusedIndicatorColor = cached.unfocusedIndicatorColor;
                long disabledIndicatorColor = cached.disabledIndicatorColor;
                long errorIndicatorColor = cached.errorIndicatorColor;
                long focusedLeadingIconColor = cached.focusedLeadingIconColor;
                long unfocusedLeadingIconColor = cached.unfocusedLeadingIconColor;
                long disabledLeadingIconColor = cached.disabledLeadingIconColor;
                long errorLeadingIconColor = cached.errorLeadingIconColor;
                long focusedTrailingIconColor = cached.focusedTrailingIconColor;
                long unfocusedTrailingIconColor = cached.unfocusedTrailingIconColor;
                long disabledTrailingIconColor = cached.disabledTrailingIconColor;
                long errorTrailingIconColor = cached.errorTrailingIconColor;
                long focusedLabelColor = cached.focusedLabelColor;
                long unfocusedLabelColor = cached.unfocusedLabelColor;
                long disabledLabelColor = cached.disabledLabelColor;
                long errorLabelColor = cached.errorLabelColor;
                long focusedPlaceholderColor = cached.focusedPlaceholderColor;
                long unfocusedPlaceholderColor = cached.unfocusedPlaceholderColor;
                long disabledPlaceholderColor = cached.disabledPlaceholderColor;
                long errorPlaceholderColor = cached.errorPlaceholderColor;
                long focusedSupportingTextColor = cached.focusedSupportingTextColor;
                long unfocusedSupportingTextColor = cached.unfocusedSupportingTextColor;
                long disabledSupportingTextColor = cached.disabledSupportingTextColor;
                long errorSupportingTextColor = cached.errorSupportingTextColor;
                long focusedPrefixColor = cached.focusedPrefixColor;
                long unfocusedPrefixColor = cached.unfocusedPrefixColor;
                long disabledPrefixColor = cached.disabledPrefixColor;
                long errorPrefixColor = cached.errorPrefixColor;
                long focusedSuffixColor = cached.focusedSuffixColor;
                long unfocusedSuffixColor = cached.unfocusedSuffixColor;
                long disabledSuffixColor = cached.disabledSuffixColor;
                long errorSuffixColor = cached.errorSuffixColor;
                // A null current selection keeps the cached selection, so this path never gives
                // the copy a null selection.
                SelectionColors textSelectionColors = currentSelection == null ? selection : currentSelection;
                cached = scheme.cachedFieldColors = new FieldColors(focusedTextColor, unfocusedTextColor,
                        disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor,
                        disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, textSelectionColors,
                        focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor,
                        focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
                        errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
                        disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor,
                        disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor,
                        disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor,
                        unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
                        focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                        focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
            }
            composer.endGroup(false);
        }
        if (cached == null) {
            composer.startReplaceGroup(-1788321191);
            ColorToken disabledInput;
            long transparent;
            ColorToken placeholder;
            ColorToken prefix;
            ColorToken suffix;
            // Disabled text, icon, label, placeholder, supporting, prefix and suffix colours use
            // their token at alpha 0.38, and the disabled indicator uses alpha 0.12. All four
            // container colours are transparent. The disabled placeholder reuses the disabled
            // input token rather than the placeholder token.
            FieldColors created = new FieldColors(
                    ColorSchemes.fromToken(scheme, FieldTokens.focusInputColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.inputColor),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, disabledInput = FieldTokens.disabledInputColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorInputColor),
                    transparent = ColorConstants.TRANSPARENT,
                    transparent,
                    transparent,
                    transparent,
                    ColorSchemes.fromToken(scheme, FieldTokens.caretColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorCaretColor),
                    (SelectionColors) composer.consume(SelectionColorsLocals.LocalTextSelectionColors),
                    ColorSchemes.fromToken(scheme, FieldTokens.focusIndicatorColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.indicatorColor),
                    ColorConstants.withAlpha(0.12F, ColorSchemes.fromToken(scheme, FieldTokens.disabledIndicatorColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorIndicatorColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.focusLeadingIconColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.leadingIconColor),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, FieldTokens.disabledLeadingIconColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorLeadingIconColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.focusTrailingIconColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.trailingIconColor),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, FieldTokens.disabledTrailingIconColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorTrailingIconColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.focusLabelColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.labelColor),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, FieldTokens.disabledLabelColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorLabelColor),
                    ColorSchemes.fromToken(scheme, placeholder = FieldTokens.placeholderColor),
                    ColorSchemes.fromToken(scheme, placeholder),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, disabledInput)),
                    ColorSchemes.fromToken(scheme, placeholder),
                    ColorSchemes.fromToken(scheme, FieldTokens.focusSupportingColor),
                    ColorSchemes.fromToken(scheme, FieldTokens.supportingColor),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, FieldTokens.disabledSupportingColor)),
                    ColorSchemes.fromToken(scheme, FieldTokens.errorSupportingColor),
                    ColorSchemes.fromToken(scheme, prefix = FieldTokens.prefixColor),
                    ColorSchemes.fromToken(scheme, prefix),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, prefix)),
                    ColorSchemes.fromToken(scheme, prefix),
                    ColorSchemes.fromToken(scheme, suffix = FieldTokens.suffixColor),
                    ColorSchemes.fromToken(scheme, suffix),
                    ColorConstants.withAlpha(0.38F, ColorSchemes.fromToken(scheme, suffix)),
                    ColorSchemes.fromToken(scheme, suffix));
            // Stored on the scheme, so the next call and the selection check above both start from
            // this set.
            scheme.cachedFieldColors = created;
            composer.endGroup(false);
            return created;
        }
        composer.startReplaceGroup(-1788515437);
        composer.endGroup(false);
        return cached;
    }

    /**
     * Draws the comment input by resolving its defaults and its remembered display text, then
     * delegating layout to SpringSpec.decorationBox. changed carries the caller's per-parameter
     * flags, and its bit 0 forces execution. The restart scope recorded at the end lets the
     * composer call this method again with the same arguments.
     */
    public void renderCommentBox(
            String text,
            ComposeFunction innerTextField,
            boolean enabled,
            boolean singleLine,
            VisualTransform visualTransformation,
            InteractionSourceRef interactionSource,
            boolean isError,
            ComposeFunction label,
            ComposeFunction placeholder,
            ComposeFunction supportingText,
            FieldColors colors,
            PaddingSpec contentPadding,
            ComposableLambda container,
            ComposerRuntime composer,
            int changed
    ) {
        composer.startRestartGroup(-1732281618);
        int dirty;
        // Each parameter has a slot in dirty. When the caller's slot is zero, the composer is
        // asked and the slot is set to a changed or an unchanged code. For text, a string that
        // differs from the last composition sets 4, otherwise 2; bits supplied by the caller are
        // kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 2048 : 1024;
        }
        int unchangedFlag = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(visualTransformation) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(isError) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int dirty1 = 0xd80000 | (composer.changedInstance(null) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16)
                | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(supportingText) ? 2048 : 1024)
                | (composer.changed(colors) ? 16384 : unchangedFlag) | 0x10000;
        PaddingSpec padding;
        // The body runs when bit 0 forces it, or when either masked flag word differs from its
        // fixed comparison value. Otherwise the previous output is kept and only the restart scope
        // is refreshed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490)) {
            composer.startDefaults();
            int dirty1Defaults;
            // When the caller forces the call and the defaults are still valid, the defaults group
            // is skipped and the passed contentPadding is kept. On every other path contentPadding
            // is replaced by 16 on each side.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty1Defaults = dirty1 & ~0x70000;
                padding = contentPadding;
            } else {
                padding = new FixedPadding(16.0F, 16.0F, 16.0F, 16.0F);
                dirty1Defaults = dirty1 & ~0x70000;
            }
            composer.endDefaults();
            // The remembered text is rebuilt when the text slot or the visualTransformation slot
            // reports a change, or on the first composition, when nothing is remembered yet.
            int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object transformed = composer.rememberedValue();
            if (invalid != 0 || transformed == EmptySlot.INSTANCE) {
                AnnotatedText annotated = new AnnotatedText(text);
                visualTransformation.getClass();
                // The transformation object is only null-checked. The text is wrapped with the
                // identity offset mapping, so displayText equals text character for character.
                transformed = new TransformedText(annotated, OffsetMappings.IDENTITY);
                composer.updateRememberedValue(transformed);
            }
            String displayText = ((TransformedText) transformed).text.plain;
            InnerField labelPosition = new InnerField();
            ComposableLambda labelContent;
            // Without a label no lambda is created, and an empty group keeps the slot table
            // aligned with the labelled branch.
            if (label == null) {
                composer.startReplaceGroup(1927058812);
                composer.endGroup(false);
                labelContent = null;
            } else {
                composer.startReplaceGroup(1927058813);
                labelContent = LambdaFactory.rememberLambda(-1459717586, new SlotLambda(label, (byte) 1), composer);
                composer.endGroup(false);
            }
            int dirtyShr9 = dirty >> 9;
            int dirty1Shl21 = dirty1Defaults << 21;
            // The shifts move each parameter's flags from this method's slot positions into
            // decorationBox's positions, and fixed bits fill the slots of arguments whose flags
            // are not tracked here.
            SpringSpec.decorationBox(displayText, innerTextField, labelPosition, labelContent, placeholder, supportingText, singleLine, enabled, isError,
                    interactionSource, padding, colors, container, composer,
                    dirty << 3 & 0x380 | 6 | dirtyShr9 & 0x70000 | dirtyShr9 & 0x380000 | dirty1Shl21 & 0x1c00000
                    | dirty1Shl21 & 0xe000000 | dirty1Shl21 & 0x70000000,
                    dirty & 0x380 | (dirty1Defaults >> 9 & 0xe | dirty >> 6 & 0x70) | dirtyShr9 & 0x1c00
                    | dirty >> 3 & 0xe000 | dirty1Defaults << 6 & 0x380000 | 0xc00000);
        } else {
            // The skip path keeps the caller's contentPadding, so the restart scope stores it
            // unchanged.
            composer.skipToGroupEnd();
            padding = contentPadding;
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the resolved padding rather than the original argument, so
            // a restart after the defaults path reuses 16 on each side.
            restartScope.block = new CommentBoxRestart(this, text, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, supportingText, colors, padding, container, changed);
        }
    }

    /**
     * Tag 20 reports every pair as different, even an object compared with itself. All other tags
     * compare by reference, so two equal but distinct objects count as different.
     */
    @Override
    public boolean equivalent(Object a, Object b) {
        switch (tag) {
            case 20:
                return false;
            default:
                return a == b;
        }
    }

    /**
     * Returns false for every tag, independently of equivalent.
     */
    @Override
    public boolean neverEqual(Object a, Object b) {
        return false;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public DensityInfo getDefaultSize() {
        return unitSize;
    }

    @Override
    public long getUnspecifiedPacked() {
        return 9205357640488583168L;
    }

    @Override
    public void cancel() {
    }

    /**
     * Delegates entirely to the scope; instances hold no state of their own to reset.
     */
    @Override
    public void reset(ClearableScope scope) {
        scope.clear();
    }

    @Override
    public void dispose() {
    }

    /**
     * Only the two named policies get a readable name; every other tag uses Object's
     * class-and-hash form.
     */
    @Override
    public String toString() {
        switch (tag) {
            case 20:
                return "NeverEqualPolicy";
            case 26:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Draws a box with an animated border and background for a text field. Both the indicator
     * colour and the container colour follow the priority disabled, then error, then focused, then
     * unfocused. The border colour and thickness animate only while enabled and snap to their
     * values otherwise. In defaults, bit 8 selects the default modifier, and bits 0x40 and 0x80
     * select the default thicknesses of 2 and 1.
     */
    public void renderAnimatedPanel(
            boolean enabled,
            boolean isError,
            InteractionSourceRef interactionSource,
            ComposeModifier modifier,
            FieldColors colors,
            ShapeSpec shape,
            float focusedIndicatorThickness,
            float unfocusedIndicatorThickness,
            ComposerRuntime composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(1035477640);
        // The first three slots are always compared by the composer and ORed with the caller's
        // changed bits, unlike the later slots, which keep caller-supplied flags.
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed
                | (composer.changedBoolean(isError) ? 32 : 16)
                | (composer.changed(interactionSource) ? 256 : 128);
        int modifierDefault = defaults & 8;
        ComposeModifier modifierValue;
        // A defaulted modifier marks its slot without any comparison; the real default is
        // substituted further down.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int dirtyAll = dirty | (composer.changed(colors) ? 16384 : 8192)
                | (composer.changed(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            int focusedThicknessFlag;
            // A defaulted thickness is not compared, and its slot gets the unchanged code; the
            // slot is cleared again once the default value is filled in.
            if ((defaults & 0x40) == 0 && composer.changedFloat(focusedIndicatorThickness)) {
                focusedThicknessFlag = 1048576;
            } else {
                focusedThicknessFlag = 524288;
            }
            dirtyAll |= focusedThicknessFlag;
        }
        if ((0xc00000 & changed) == 0) {
            int unfocusedThicknessFlag;
            if ((defaults & 0x80) == 0 && composer.changedFloat(unfocusedIndicatorThickness)) {
                unfocusedThicknessFlag = 8388608;
            } else {
                unfocusedThicknessFlag = 4194304;
            }
            dirtyAll |= unfocusedThicknessFlag;
        }
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composer.startDefaults();
            // On a forced run with valid defaults, the passed modifier and thicknesses are kept,
            // and only the flag slots of defaulted thicknesses are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                }
                // 0xfe3fffff clears the same three bits as ~0x1c00000, which form the
                // unfocused-thickness slot.
                dirtyAll = (defaults & 0x80) != 0 ? dirtyAll & 0xfe3fffff : dirtyAll;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                    focusedIndicatorThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirtyAll &= 0xfe3fffff;
                    unfocusedIndicatorThickness = 1.0F;
                }
            }
            composer.endDefaults();
            // The interaction source's flag slot is shifted down into the low position that
            // collectFocused reads.
            boolean focused = (Boolean) StateFactory.collectFocused(interactionSource, composer, dirtyAll >> 6 & 0xe).getValue();
            long indicatorColor;
            // For example, an enabled, error-free, focused field takes focusedIndicatorColor,
            // while a disabled field takes the disabled colour even when isError is true.
            if (!enabled) {
                indicatorColor = colors.disabledIndicatorColor;
            } else if (isError) {
                indicatorColor = colors.errorIndicatorColor;
            } else if (focused) {
                indicatorColor = colors.focusedIndicatorColor;
            } else {
                indicatorColor = colors.unfocusedIndicatorColor;
            }
            MotionKey effectsKey = MotionKey.FastEffects;
            FiniteSpec colorSpec = SpringSpec.springFor(effectsKey, composer);
            ValueState indicatorColorState;
            // Each branch has its own replace group because the animated path and the remembered
            // path keep different state; toggling enabled switches groups instead of reusing the
            // other branch's slots.
            if (enabled) {
                composer.startReplaceGroup(-1674507999);
                indicatorColorState = ColorAnimations.animateColor(indicatorColor, colorSpec, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1674427244);
                indicatorColorState = StateFactory.rememberUpdated(new ColorConstants(indicatorColor), composer);
                composer.endGroup(false);
            }
            FiniteSpec thicknessSpec = SpringSpec.springFor(MotionKey.FastSpatial, composer);
            ValueState thicknessState;
            if (enabled) {
                composer.startReplaceGroup(-1674245832);
                // While enabled and using the defaults, thickness animates toward 2 when focused
                // and toward 1 otherwise. A disabled panel always uses the unfocused thickness.
                float targetThickness = focused ? focusedIndicatorThickness : unfocusedIndicatorThickness;
                thicknessState = ValueAnimations.animateValue(new DpValue(targetThickness), HongGuoHelpers.popEnterTransition, thicknessSpec, null, "DpAnimation", composer, 0, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1674063769);
                thicknessState = StateFactory.rememberUpdated(new DpValue(unfocusedIndicatorThickness), composer);
                composer.endGroup(false);
            }
            float thickness = ((DpValue) thicknessState.getValue()).value;
            long borderColor = ((ColorConstants) indicatorColorState.getValue()).value;
            // Width and colour are combined into one remembered stroke, so the border modifier
            // below is built from a single value.
            ValueState strokeState = StateFactory.rememberUpdated(new StrokeSpec(thickness, new SolidFill(borderColor)), composer);
            // The container colour animates in both the enabled and the disabled state, unlike the
            // border colour and thickness.
            ValueState containerColorState = ColorAnimations.animateColor(
                    !enabled ? colors.disabledContainerColor
                            : isError ? colors.errorContainerColor
                            : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor,
                    SpringSpec.springFor(effectsKey, composer), composer);
            StrokeSpec stroke = (StrokeSpec) strokeState.getValue();
            float strokeWidth = stroke.width;
            SolidFill strokeBrush = stroke.brush;
            ComposeModifier borderModifier = modifierValue.then(new BorderElement(strokeWidth, strokeBrush, shape));
            // The background receives a reference to the state's value getter rather than a colour
            // read now, so ColorSource obtains the colour through the state whenever it asks.
            PropertyRef containerRef = new PropertyRef(containerColorState, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
            ColorSource containerColor = new ColorSource(containerRef);
            // The border modifier wraps the caller's modifier, and the background is attached
            // after it using the same shape.
            BoxLayout.render(InternalUtils.attach(borderModifier, new BackgroundSpec(shape, containerColor, (byte) 23)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the resolved modifier and thicknesses, together with the
            // original changed and defaults flags.
            restartScope.block = new AnimatedPanelRestart(this, enabled, isError, interactionSource, modifierValue, colors, shape, focusedIndicatorThickness, unfocusedIndicatorThickness, changed, defaults);
        }
    }
}
