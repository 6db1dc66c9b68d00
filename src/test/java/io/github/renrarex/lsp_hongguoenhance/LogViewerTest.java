/*
 * Exercises the module app's log viewer against a hook side started in the same JVM, on a fresh
 * database seeded with two series. The viewer reads either over the log server socket with the
 * shared token or, when su succeeds, straight from the database file, and one test checks both
 * give the same summaries. Before and after each test, su is switched by repointing a symlink on
 * the PATH. UI checks idle the main looper while background threads load data.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.phoenix.read.HostLauncher;

import io.github.libxposed.service.RemotePreferences;
import io.github.libxposed.service.XposedServiceHelper;
import io.github.libxposed.standin.StandInFramework;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AiLogEntry;
import unnamed.ErrorEntry;
import unnamed.LogEntry;
import unnamed.LogStore;
import unnamed.ReaderParams;
import unnamed.ReaderSource;
import unnamed.RootLogUtils;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {
    private static final RemotePreferences PREFS = RemotePreferences.shared("hge_settings");
    private static final String NAME_A = "重生之女主逆袭";
    /**
     * A series id full of slashes, spaces, quotes, ampersands and percent signs, used to show ids
     * pass through the request and the database unchanged.
     */
    private static final String ID_B = "剧/8 0'2&x=%E4 \"引号\"";
    private static final String REQUEST = "{\"messages\":[{\"role\":\"user\",\"content\":\"演技在线，剧情紧凑\"}]}";
    /**
     * The AI reply carries the tag JSON as an escaped string inside the message content, which the
     * viewer shows as 演技在线：1×.
     */
    private static final String RESPONSE = "{\"model\":\"m1\",\"choices\":[{\"message\":{\"content\":"
            + "\"{\\\"tags\\\":[{\\\"tag\\\":\\\"演技在线\\\",\\\"count\\\":1}]}\"}}]}";

    /** Each test starts, and leaves later tests, without root. */
    @Before
    @After
    public void noRoot() throws Exception {
        su(false);
    }

    /** "su" on the test JVM's PATH (pom): the su stand-in, or false for a module app without root. */
    private static void su(boolean root) throws Exception {
        // The old link is deleted first because createSymbolicLink fails if the path exists;
        // /bin/false makes su exit non-zero.
        Path su = Path.of("target/su-path/su").toAbsolutePath();
        Files.createDirectories(su.getParent());
        Files.deleteIfExists(su);
        Files.createSymbolicLink(su, root ? Path.of("stubs/su").toAbsolutePath() : Path.of("/bin/false"));
        // Clears the cached root result so the next read checks su again.
        RootLogUtils.rootGranted = false;
    }

    /** The hook side in the host stand-in, on a fresh log database holding two series. */
    private static String host() throws Throwable {
        String token = "tok-" + UUID.randomUUID();
        // The new token is stored before start so the server uses it.
        PREFS.edit().putString("log_token", token).apply();
        StandInFramework.reset();
        // Nulling dbHelper lets the poll below tell when this start has opened its database.
        LogStore.dbHelper = null;
        HostLauncher.start(RuntimeEnvironment.getApplication());
        // Waits up to 10 s for both the database and a "listening:" status.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (LogStore.dbHelper == null || !PREFS.getString("log_server_status", "").startsWith("listening:")); ) {
            Thread.sleep(20);
        }
        LogStore.appendMeta("7001", NAME_A);
        // Two comments with parallel lists by index: the first is used with score 0.9, the second
        // dropped with score 0.1 and a reason.
        LogStore.appendComments("7001", new ArrayList<>(List.of("演技在线，剧情紧凑", "加微信领红包")),
                new ArrayList<>(List.of(true, false)), new ArrayList<>(List.of(0.9F, 0.1F)),
                new ArrayList<>(Arrays.asList(null, "命中排除规则：广告")));
        // The AI log row goes in by plain SQL with base_count 1 and the fixed request and
        // response.
        LogStore.dbHelper.getWritableDatabase().execSQL("INSERT INTO ai_log(series_id, time, base_count, request, response)"
                + " VALUES(?,?,?,?,?)", new Object[]{"7001", System.currentTimeMillis(), 1, REQUEST, RESPONSE});
        LogStore.appendError("7001", "AI 总结失败：timeout");
        LogStore.appendMeta(ID_B, "另一部剧");
        LogStore.appendComments(ID_B, new ArrayList<>(List.of("好看")), new ArrayList<>(List.of(true)),
                new ArrayList<>(), new ArrayList<>());
        return token;
    }

    /** Lets the viewer's threads and the main looper run until a shown line contains text. */
    private static List<String> await(View root, String text) throws InterruptedException {
        // Idles every 20 ms for up to 20 s, then fails, listing what was shown.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Screens.lines(root).stream().anyMatch(l -> l.contains(text))) {
                return Screens.lines(root);
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + Screens.lines(root));
    }

    private static void click(View root, String text) {
        // Idles after the click so the resulting recomposition is on screen before the next
        // lookup.
        Screens.click(root, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int color(View root, String text) {
        // The match is expected to be a TextView; returns its ARGB text color.
        return ((TextView) Screens.find(root, text)).getCurrentTextColor();
    }

    @Test
    public void newUserReadsTheHostsSeriesLogsThroughItsLogServer() throws Throwable {
        host();
        LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class).setup().get();
        View root = viewer.getWindow().getDecorView();
        List<String> list = await(root, NAME_A);
        // The list line for 7001 starts with its counts: 2 comments, 1 AI call.
        assertTrue(list.toString(), list.stream().anyMatch(l -> l.trim().startsWith("评论 2 · AI 1 · ")));
        assertTrue(list.toString(), Screens.find(root, "另一部剧") != null);

        click(root, NAME_A);
        List<String> page = await(root, "评论 2 条 · 错误 1 条");
        assertTrue(page.toString(), page.stream().anyMatch(l -> l.trim().endsWith("  AI 总结失败：timeout")));
        click(root, "演技在线，剧情紧凑");
        click(root, "加微信领红包");
        // Once expanded, used comments show a green verdict and dropped ones a red one with the
        // stored reason.
        assertEquals(0xFF4CAF50, color(root, "已交给 AI 提取词条"));
        assertEquals(0xFFEF5350, color(root, "未交给AI, 命中排除规则：广告"));

        click(root, "AI 记录 (1)");
        await(root, "AI 调用 1 次");
        assertTrue(Screens.find(root, "演技在线：1×") != null);
        assertTrue(Screens.find(root, "模型：m1") != null);
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        click(root, "复制请求");
        // Copy puts the raw stored request and response on the clipboard, byte for byte.
        assertEquals(REQUEST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(root, "复制响应");
        assertEquals(RESPONSE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 返回 leaves the AI log for the series page, and the back press then leaves the series page
        // for the list.
        click(root, "返回");
        await(root, "评论 2 条 · 错误 1 条");
        viewer.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.find(root, "另一部剧") != null);
        assertNull(Screens.find(root, "评论 2 条 · 错误 1 条"));
    }

    @Test
    public void clientAsksByTokenAndReadsListAndLogReplies() throws Throwable {
        String token = host();
        try {
            // With a wrong token no server is found, and the IllegalStateException message hints
            // that the host-side service isn't running.
            RootLogUtils.findLogServerPort(token + "x");
            throw new AssertionError("a wrong token found a server");
        } catch (IllegalStateException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("通常是宿主端服务未启动"));
        }
        int port = RootLogUtils.findLogServerPort(token);
        List<ReaderParams> list = RootLogUtils.listSeries(port, token);
        ReaderParams b = list.stream().filter(s -> s.seriesId.equals(ID_B)).findFirst().get();
        assertEquals("另一部剧 1 0", b.name + " " + b.commentCount + " " + b.aiCount);
        assertTrue(b.lastUpdate > 0);

        ReaderSource a = RootLogUtils.fetchSeriesLog(port, token, "7001");
        LogEntry used = (LogEntry) a.comments.get(0);
        LogEntry dropped = (LogEntry) a.comments.get(1);
        // Used comments carry no reason; dropped ones carry the stored reason.
        assertEquals("[true, null, false, 命中排除规则：广告]",
                Arrays.asList(used.accepted, used.reason, dropped.accepted, dropped.reason).toString());
        AiLogEntry ai = (AiLogEntry) a.aiLogs.get(0);
        assertEquals(REQUEST + RESPONSE + 1, ai.request + ai.response + ai.baseCount);
        assertEquals("AI 总结失败：timeout", ((ErrorEntry) a.errors.get(0)).message);
        assertEquals("好看", ((LogEntry) RootLogUtils.fetchSeriesLog(port, token, ID_B).comments.get(0)).text);
    }

    @Test
    public void unreachableServerShowsTheHostStatusForEachStatus() throws Throwable {
        // A token is in the prefs, but with the service killed the viewer can't read it, so the
        // host status shows as unreported.
        PREFS.edit().putString("log_token", "host-only").apply();
        // Without the framework service the viewer has no token and no host status.
        XposedServiceHelper.killService();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class).setup().get();
            View root = viewer.getWindow().getDecorView();
            List<String> lines = await(root, "宿主端状态：未上报");
            assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.contains("无法连接红果短剧进程内的日志服务")));
            assertTrue(Screens.find(root, "复制") != null);

            // buildStatusMessage adds the host status after a blank line, worded per known status;
            // an unknown one such as "starting" is shown as it is.
            viewer.hostStatus.setValue("listening:38083");
            assertEquals("e\n\n宿主端状态：服务已在 38083 端口监听，但模块端连接失败（异常情况，请反馈）。",
                    viewer.buildStatusMessage("e"));
            viewer.hostStatus.setValue("bind_failed");
            assertTrue(viewer.buildStatusMessage("e").startsWith("e\n\n宿主端状态：端口绑定失败"));
            viewer.hostStatus.setValue("starting");
            assertEquals("e\n\n宿主端状态：starting", viewer.buildStatusMessage("e"));
        } finally {
            XposedServiceHelper.startService();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withRootTheSameListComesFromTheDatabaseFile() throws Throwable {
        String token = host();
        List<ReaderParams> served = RootLogUtils.listSeries(RootLogUtils.findLogServerPort(token), token);
        // Root is switched on only after the served list is taken, so served comes from the socket
        // and the viewer reads the file.
        su(true);
        LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class).setup().get();
        View root = viewer.getWindow().getDecorView();
        await(root, "root 直读正常，但");
        // Points the path field at the live database file before refreshing, so the root read
        // opens the same data the server uses.
        editText(root).setText(LogStore.dbHelper.getReadableDatabase().getPath());
        click(root, "刷新");
        await(root, NAME_A);
        assertTrue(Screens.find(root, "另一部剧") != null);

        List<ReaderParams> read = RootLogUtils.querySeriesSummaries(viewer.getApplicationContext());
        // The file read must match the served list field by field, order included.
        assertEquals(describe(served), describe(read));
        click(root, "另一部剧");
        await(root, "评论 1 条 · 错误 0 条");
        assertTrue(Screens.find(root, "好看") != null);
    }

    /**
     * Depth-first search for the first EditText in the tree, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins each series' fields with | and one series per line, so two lists compare as one
     * string.
     */
    private static String describe(List<ReaderParams> list) {
        StringBuilder out = new StringBuilder();
        for (ReaderParams s : list) {
            out.append(s.seriesId).append('|').append(s.name).append('|').append(s.lastUpdate).append('|')
                    .append(s.commentCount).append('|').append(s.aiCount).append('\n');
        }
        return out.toString();
    }
}
