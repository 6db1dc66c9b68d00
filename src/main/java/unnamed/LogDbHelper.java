/*
 * Opens the log database through SQLiteOpenHelper and lays out four tables that tie their rows to
 * series_id: series, comments, AI exchanges and errors. First creation and every upgrade run the
 * same repeatable statements.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The host-side log database "hge_logs.db" (version 4): series, the comments collected for each
 * (used or dropped, with score and drop reason), the AI requests/responses with their tags, and
 * errors. onUpgrade creates whichever tables are missing.
 */
public final class LogDbHelper extends SQLiteOpenHelper {
    /**
     * Name, cursor factory and version come from the caller and go straight to SQLiteOpenHelper,
     * which decides when onCreate or onUpgrade runs.
     */
    public LogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS series(series_id TEXT PRIMARY KEY, name TEXT, created INTEGER, last_update INTEGER, cursor TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS comment(_id INTEGER PRIMARY KEY AUTOINCREMENT, series_id TEXT, time INTEGER, text TEXT, used INTEGER, score REAL, drop_reason TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ai_log(_id INTEGER PRIMARY KEY AUTOINCREMENT, series_id TEXT, time INTEGER, base_count INTEGER, request TEXT, response TEXT, tags TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS error_log(_id INTEGER PRIMARY KEY AUTOINCREMENT, series_id TEXT, time INTEGER, msg TEXT)");
        // Each child table gets an index on series_id, the column that links its rows to a series.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_comment_series ON comment(series_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_ai_log_series ON ai_log(series_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_error_log_series ON error_log(series_id)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every statement uses IF NOT EXISTS, so this only adds missing tables and indexes; a
        // table that already exists keeps its columns unchanged.
        onCreate(db);
    }
}
