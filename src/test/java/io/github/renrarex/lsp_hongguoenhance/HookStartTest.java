/*
 * Starts the hook side once per JVM through HostLauncher and talks to the log server it opens over
 * a loopback socket, one JSON line per request and one per reply. The tests cover the wiring of
 * hook entry, prefs and database, the order in which the server rejects requests, its token check,
 * and LogStore.enforceRetention by age and by size. All state is static and shared. The first
 * hookSide call records the port and later calls reuse it, and tests age series by writing
 * last_update directly.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.phoenix.read.HostApplication;
import com.phoenix.read.HostLauncher;

import io.github.libxposed.service.RemotePreferences;
import io.github.libxposed.standin.StandInFramework;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommentFilterRules;
import unnamed.HookHolder;
import unnamed.LogStore;
import unnamed.ReaderParams;
import unnamed.RootLogUtils;
import unnamed.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class HookStartTest {
    private static final RemotePreferences PREFS = RemotePreferences.shared("hge_settings");
    /**
     * A random token per JVM; the server answers a mismatched token with "forbidden".
     */
    private static final String TOKEN = "tok-" + UUID.randomUUID();
    /**
     * One day in milliseconds, used to age series rows.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Zero until the first hookSide call; non-zero means the hook side is already running for the
     * rest of the class.
     */
    private static int port;
    private static HostApplication host;

    /** One hook-side start per class, after clearing what an earlier start in this JVM left. */
    private static int hookSide() throws Throwable {
        if (port == 0) {
            StandInFramework.reset();
            HookHolder.xposed = null;
            CommentFilterRules.prefs = null;
            LogStore.serverStarted = false;
            LogStore.dbHelper = null;
            LogStore.lastRetentionMillis = 0L;
            HostApplication.instance = null;
            // The old status is cleared first because the poll below waits for a new one, and a
            // stale "listening:" value would pass at once.
            PREFS.edit().remove("log_server_status").remove("log_db_path").putString("log_token", TOKEN).apply();
            host = HostLauncher.start(RuntimeEnvironment.getApplication());
            String status = null;
            // Polls every 20 ms for up to 10 s; on failure the assert message is whatever status
            // was read, possibly null.
            for (long end = System.currentTimeMillis() + 10_000; status == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                status = PREFS.getString("log_server_status", null);
            }
            assertTrue(status, status != null && status.startsWith("listening:"));
            // The status is "listening:" plus the port, so "listening:38083" gives 38083.
            port = Integer.parseInt(status.substring("listening:".length()));
        }
        return port;
    }

    /**
     * Sends one newline-terminated request and reads one reply line on a fresh socket, with a 5 s
     * read timeout so a silent server can't hang the test.
     */
    private static JSONObject ask(String line) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return new JSONObject(new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine());
        }
    }

    /**
     * Builds the common request carrying only op and token.
     */
    private static JSONObject ask(String op, String token) throws Exception {
        return ask(new JSONObject().put("op", op).put("token", token).toString());
    }

    /**
     * Logs each text as a comment marked used, with empty score and reason lists.
     */
    private static void comments(String sid, String... texts) {
        ArrayList<String> kept = new ArrayList<>(List.of(texts));
        ArrayList<Boolean> used = new ArrayList<>();
        kept.forEach(t -> used.add(Boolean.TRUE));
        LogStore.appendComments(sid, kept, used, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Overwrites last_update, in epoch milliseconds, so retention sees the series as that old.
     */
    private static void age(String sid, long lastUpdate) {
        LogStore.dbHelper.getWritableDatabase().execSQL(
                "UPDATE series SET last_update=? WHERE series_id=?", new Object[]{lastUpdate, sid});
    }

    /**
     * Counts one series' rows in any table, which is how the tests observe deletions.
     */
    private static long rows(String table, String sid) {
        return android.database.DatabaseUtils.queryNumEntries(
                LogStore.dbHelper.getReadableDatabase(), table, "series_id=?", new String[]{sid});
    }

    @After
    public void restorePrefs() {
        // Puts the token back and removes both retention limits, because tests change them and the
        // prefs outlive each test.
        PREFS.edit().putString("log_token", TOKEN).remove("log_retention_days").remove("log_max_size_mb").apply();
    }

    @Test
    public void hookSideStartBringsUpTheLogDatabaseAndServerThatTheLogViewerReads() throws Throwable {
        hookSide();
        // Starting the hook side installs HookEntry, hands the shared prefs to CommentFilterRules
        // and registers the host application.
        assertTrue(HookHolder.xposed instanceof HookEntry);
        assertSame(PREFS, CommentFilterRules.prefs);
        assertSame(host, HostApplication.instance);
        String dbPath = PREFS.getString("log_db_path", null);
        SQLiteDatabase db = LogStore.dbHelper.getReadableDatabase();
        // The published path must be the absolute path of the database LogStore actually opened,
        // at schema version 4.
        assertEquals(new File(db.getPath()).getAbsolutePath(), dbPath);
        assertTrue(new File(dbPath).isFile());
        assertEquals(4, db.getVersion());

        LogStore.appendMeta("series-1", "重生之女主逆袭");
        comments("series-1", "好看");
        JSONObject ping = ask("ping", TOKEN);
        assertTrue(ping.getBoolean("ok"));
        // ping answers with protocol version 2.
        assertEquals(2, ping.getInt("version"));
        JSONObject list = ask("list", TOKEN);
        assertTrue(list.getBoolean("ok"));
        JSONArray series = list.getJSONArray("series");
        JSONObject entry = null;
        for (int i = 0; i < series.length(); i++) {
            if ("series-1".equals(series.getJSONObject(i).getString("seriesId"))) {
                entry = series.getJSONObject(i);
            }
        }
        assertEquals("重生之女主逆袭", entry.getString("name"));
        assertEquals(1, entry.getInt("commentCount"));
        // Appending a character to the token is enough for the server to refuse with "forbidden".
        assertEquals("forbidden", ask("ping", TOKEN + "x").getString("error"));

        // The module app's log viewer takes token, status and database path from the same prefs.
        shadowOf(Looper.getMainLooper()).idle();
        LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class).get();
        // The listener is called directly with the bound service because the activity is built
        // without setup.
        viewer.serviceListener.onServiceReady(ServiceHolder.service);
        String status = (String) viewer.hostStatus.getValue();
        assertEquals("listening:" + port, status);
        assertEquals(dbPath, RootLogUtils.customDbPath);
        assertEquals(TOKEN, viewer.logToken.getValue());
        // substring(10) drops the 10-character "listening:" prefix, leaving the port.
        List<?> read = RootLogUtils.listSeries(Integer.parseInt(status.substring(10)), (String) viewer.logToken.getValue());
        assertTrue(read.stream().anyMatch(r -> ((ReaderParams) r).seriesId.equals("series-1")
                && "重生之女主逆袭".equals(((ReaderParams) r).name) && ((ReaderParams) r).commentCount == 1));
    }

    @Test
    public void serverChecksRequestThenTokenThenOpAsLogStoreSays() throws Throwable {
        hookSide();
        // Unparsable input fails as a bad request before any token check; with a valid token, an
        // unknown op, a log op with no seriesId and an unknown seriesId each get their own error.
        assertEquals("{\"ok\":false,\"error\":\"bad request\"}", ask("{not json").toString());
        assertEquals("unknown op: drop", ask("drop", TOKEN).getString("error"));
        assertEquals("missing seriesId", ask("log", TOKEN).getString("error"));
        assertEquals("not found", ask(new JSONObject().put("op", "log").put("seriesId", "none")
                .put("token", TOKEN).toString()).getString("error"));

        // With no token in the prefs, any request is served.
        PREFS.edit().remove("log_token").apply();
        assertTrue(ask(new JSONObject().put("op", "ping").toString()).getBoolean("ok"));
    }

    @Test
    public void retentionByDaysRunsAtMostHourlyAndDropsEverySeriesLastUpdatedBeforeTheCutoff() throws Throwable {
        hookSide();
        // Both limits are off and lastRetentionMillis is set to now while seeding, so no pass can
        // delete rows during setup.
        PREFS.edit().putInt("log_retention_days", 0).putInt("log_max_size_mb", 0).apply();
        long now = System.currentTimeMillis();
        LogStore.lastRetentionMillis = now;
        comments("days-old", "旧");
        LogStore.appendError("days-old", "old error");
        comments("days-recent", "新");
        // days-old is 4 days old and days-recent 2, one on each side of the 3-day cutoff used
        // below.
        age("days-old", now - 4 * DAY);
        age("days-recent", now - 2 * DAY);

        // lastRetentionMillis is still now, under an hour ago, so this call skips the pass even
        // though days-old is past the cutoff.
        PREFS.edit().putInt("log_retention_days", 3).apply();
        LogStore.enforceRetention();
        assertEquals("within the hour: no pass", 1, rows("series", "days-old"));

        // Exactly one hour back lets the pass run; with 0 days nothing is deleted, but the pass
        // still stamps the current time.
        LogStore.lastRetentionMillis = now - 3_600_000L;
        PREFS.edit().putInt("log_retention_days", 0).apply();
        LogStore.enforceRetention();
        assertEquals("0 days keeps everything", 1, rows("series", "days-old"));
        assertTrue("the pass ran and was stamped", LogStore.lastRetentionMillis >= now);

        // Zero forces a pass: at 3 days, days-old loses its series, comment and error_log rows,
        // while days-recent at 2 days keeps all of its rows.
        LogStore.lastRetentionMillis = 0L;
        PREFS.edit().putInt("log_retention_days", 3).apply();
        LogStore.enforceRetention();
        assertEquals(0, rows("series", "days-old") + rows("comment", "days-old") + rows("error_log", "days-old"));
        assertEquals(1, rows("series", "days-recent"));
        assertEquals(1, rows("comment", "days-recent"));
    }

    @Test
    public void retentionBySizeDropsOldestSeriesUntilHalfTheLimitRemains() throws Throwable {
        hookSide();
        // A 1 MB limit with days off; the stamp blocks any pass while three 400 000-character
        // series are added.
        PREFS.edit().putInt("log_retention_days", 0).putInt("log_max_size_mb", 1).apply();
        LogStore.lastRetentionMillis = System.currentTimeMillis();
        String chunk = "a".repeat(400_000);
        comments("size-1", chunk);
        comments("size-2", chunk);
        comments("size-3", chunk);
        // Setting last_update to 1, 2 and 3 ms fixes the age order, oldest first: size-1, size-2,
        // size-3.
        age("size-1", 1L);
        age("size-2", 2L);
        age("size-3", 3L);

        // 1 200 000 characters > 1 MB: the oldest go until 400 000 fit in 512 KiB (half of 1 MB).
        LogStore.lastRetentionMillis = 0L;
        LogStore.enforceRetention();
        // Series are dropped whole, series row and comments alike.
        assertEquals(0, rows("series", "size-1") + rows("comment", "size-1") + rows("comment", "size-2"));
        assertEquals(1, rows("comment", "size-3"));

        // 0 MB means no limit.
        comments("size-4", chunk);
        comments("size-5", chunk);
        age("size-4", 4L);
        PREFS.edit().putInt("log_max_size_mb", 0).apply();
        LogStore.lastRetentionMillis = 0L;
        LogStore.enforceRetention();
        // With no size limit and days off, all three series remain although they hold 1 200 000
        // characters.
        assertEquals(3, rows("series", "size-3") + rows("series", "size-4") + rows("series", "size-5"));
    }
}
