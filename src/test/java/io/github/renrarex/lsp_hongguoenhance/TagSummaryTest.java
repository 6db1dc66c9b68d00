/*
 * End-to-end tests of the comment-tag dialog on the host's series page, together with the AI
 * request code behind it. Each test points the settings at a local AiChatServer on a free port.
 * Page tests start the host with HostLauncher, open a series page filled with generated comments,
 * tap the trigger and wait for a status ending in a result or a failure. Results are checked
 * against the server's own tag function, the LogStore tables, the HongGuoEnhance log tag and the
 * provider registered for the module bridge. Lower-level tests call CommentSummarizer, SeriesTask,
 * TaskRunnable and AiSummarizer directly for merging, clamping, parsing, retrying and request
 * options.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.text.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.phoenix.read.Comment;
import com.phoenix.read.CommentSource;
import com.phoenix.read.HostApplication;
import com.phoenix.read.HostLauncher;
import com.phoenix.read.SeriesActivity;
import io.github.libxposed.service.RemotePreferences;
import io.github.libxposed.standin.StandInFramework;
import java.io.IOException;
import java.io.InputStream;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.json.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import standin.AiChatServer;
import unnamed.AiSummarizer;
import unnamed.BridgeErrorException;
import unnamed.CommentFilterRules;
import unnamed.CommentSummarizer;
import unnamed.CommentTagDialog;
import unnamed.HongGuoHelpers;
import unnamed.LogStore;
import unnamed.SeriesCollectorState;
import unnamed.SeriesTask;
import unnamed.SummaryResult;
import unnamed.TagBar;
import unnamed.TagCount;
import unnamed.TaskRunnable;

/** The tag dialog on the host's series page, the AI bridge provider, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class TagSummaryTest {
    /**
     * The list lengths 4, 5, 3 and 7 share no factor, so the index gives 4×5×3×7 = 420 distinct
     * sentences before any repeat. TAIL[1] names a second season, so i % 3 == 1 marks every third
     * comment.
     */
    private static final String[] WHO = {"女主", "男主", "反派", "婆婆"};
    private static final String[] WHAT = {"演技在线", "人设讨喜", "智商掉线", "节奏拖沓", "反转好看"};
    private static final String[] TAIL = {"追完了", "第二季快出", "有点失望"};
    private static final String[] FEEL = {"", "。", "！", "好评", "看哭了", "上头", "一般般"};
    /**
     * Typed as RemotePreferences because the same object is also assigned to
     * CommentFilterRules.prefs.
     */
    private final RemotePreferences prefs = RemotePreferences.shared("hge_settings");
    /**
     * Every status text the dialog shows, in order. await scans it from a given index.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Counts the connections accepted by the socket server in post, which selects which canned
     * answer each connection gets.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private AiChatServer ai;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks for any free port; baseUrl reports the address actually bound.
        ai = new AiChatServer(0);
        CommentFilterRules.prefs = prefs;  // the hook side's store, also for tests that don't start the host
    }

    @After
    public void tearDown() {
        // Stops whichever server is current, including one that errorsShowAndRetryRecovers
        // recreated on the same port.
        ai.stop();
    }

    @Test
    public void seriesPageTagsLoadMoreLogAndToast() throws Throwable {
        // The rule drops comments mentioning 第二季, which is every third one, with a target of 20
        // and pages of 10.
        settings(false, "local-key").putString("exclude_rules", "[{\"pattern\":\"第.季\",\"note\":\"续季宣传语\"}]")
                .putInt("target_count", 20).putInt("page_count", 10).apply();
        CommentTagDialog dialog = trigger("series-tags", 60);
        // Trace: each page of 10 loses the indices with i % 3 == 1. Three pages give 30 comments,
        // 10 dropped (1, 4, … 28) and 20 kept, hence 总30条 and 参考20条.
        assertTrue(shown.toString(), await(0).startsWith("总30条评论,AI参考20条"));
        assertTrue(shown.toString(), shown.get(0).startsWith("正在采集剧评") && shown.contains("正在调用 AI 分析 20 条剧评..."));
        SeriesCollectorState state = CommentSummarizer.summaryCache.get("series-tags");
        assertEquals(fmt(serverTags(state.comments)), rows(dialog));
        assertFalse(ai.lastRequest().contains("第二季"));
        List<TagCount> all = new ArrayList<>(state.tags);
        assertTrue(dialog.loadMoreBtn.isEnabled());
        click(dialog, "继续加载");
        // One more page, i = 30..39, loses 31, 34 and 37, so 40 are collected and 27 used. Only
        // the 7 new comments go to the server.
        assertTrue(shown.toString(), await(shown.size()).startsWith("总40条评论,AI参考27条"));
        all.addAll(serverTags(state.comments.subList(20, 27)));
        Map<String, TagCount> merged = new LinkedHashMap<>();
        // Merges tags by name: counts add and negative is OR-ed. The stable sort keeps first-seen
        // order among equal counts; the dialog shows only the top 10.
        all.forEach(t -> merged.merge(t.tag, t, (a, b) -> new TagCount(a.tag, a.count + b.count, a.negative || b.negative)));
        List<TagCount> want = new ArrayList<>(merged.values());
        want.sort((a, b) -> b.count - a.count);
        assertEquals(fmt(want), fmt(state.tags));
        assertEquals(fmt(want.subList(0, 10)), rows(dialog));

        assertEquals("[27]", query("SELECT count(*) FROM comment WHERE series_id=? AND used=1", "series-tags").toString());
        // 13 = 40 − 27 dropped rows, each with the rule's pattern and note as the reason.
        assertEquals("[13]", query("SELECT count(*) FROM comment WHERE series_id=? AND used=0 AND drop_reason=?",
                "series-tags", "命中过滤规则 第.季（续季宣传语）").toString());
        List<String> log = query("SELECT base_count || response || request FROM ai_log WHERE series_id=? ORDER BY _id", "series-tags");
        // Two AI log rows: the first used 20 comments, the second 27. The second stored exactly
        // the request the server last got, which lists the earlier tags.
        assertTrue(log.get(0), log.size() == 2 && log.get(0).startsWith("20{") && log.get(0).contains("chat.completion"));
        assertTrue(log.get(1).startsWith("27{") && log.get(1).endsWith(ai.lastRequest()) && ai.lastRequest().contains("此前已总结出以下词条："));

        SeriesActivity home = Robolectric.buildActivity(SeriesActivity.class,
                SeriesActivity.intent(HostApplication.instance, null, "首页推荐")).setup().get();
        Screens.click(home.getWindow().getDecorView(), "AI 评论词条");
        assertEquals("需要进入剧集内才能触发AI总结", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorsShowAndRetryRecovers() throws Throwable {
        settings(false, "").putInt("target_count", 10).putInt("page_count", 10).apply();
        CommentTagDialog dialog = trigger("series-errors", 40);
        // With an empty key the failure comes before any request, and 重试 becomes visible.
        assertEquals("AI 总结失败：尚未配置 API Key，请打开模块设置页配置", await(0));
        assertEquals(View.VISIBLE, dialog.retryBtn.getVisibility());
        prefs.edit().putString("api_key", "local-key").apply();
        click(dialog, "重试");
        // settings cleared the stored rules, so all 10 collected comments are used.
        assertTrue(shown.toString(), await(shown.size()).startsWith("总10条评论,AI参考10条"));
        assertEquals(View.GONE, dialog.retryBtn.getVisibility());

        // The port is kept so a new server can take the same address the settings still point at.
        int port = URI.create(ai.baseUrl()).getPort();
        ai.stop();
        click(dialog, "继续加载");
        String down = await(shown.size());
        assertTrue(down, down.startsWith("AI 总结失败：") && dialog.retryBtn.getVisibility() == View.VISIBLE);
        ai = new AiChatServer(port);
        click(dialog, "重试");
        assertTrue(shown.toString(), await(shown.size()).startsWith("总20条评论,AI参考20条"));
        // Both failures are stored in error_log in the order they happened.
        assertEquals(Arrays.asList("AI 总结失败：尚未配置 API Key，请打开模块设置页配置", down),
                query("SELECT msg FROM error_log WHERE series_id=? ORDER BY _id", "series-errors"));
    }

    @Test
    public void summaryThroughModuleBridge() throws Throwable {
        // Routing through the module sends summaries over the content-provider bridge instead of
        // calling from the host process.
        settings(true, "local-key").putInt("target_count", 15).putInt("page_count", 15).apply();
        CommentTagDialog dialog = trigger("series-bridge", 60);
        assertTrue(shown.toString(), await(0).startsWith("总15条评论"));
        assertTrue(ShadowContentResolver.getProvider(HongGuoHelpers.buildProviderUri()) instanceof AiBridgeProvider);
        assertTrue(logged("ai summarize via module process: tags="));
        SeriesCollectorState state = CommentSummarizer.summaryCache.get("series-bridge");
        // The bridge result equals calling AiSummarizer directly on the same comments with no
        // earlier tags.
        assertEquals(fmt(AiSummarizer.summarize(state.comments, state.title, new ArrayList<>()).tags), fmt(state.tags));

        ai.setFailStatus(500);
        click(dialog, "继续加载");
        String error = await(shown.size());
        // The server's failure status and body text reach the dialog through the bridge.
        assertTrue(error, error.startsWith("AI 总结失败：AI 接口返回 500: ") && error.contains("stand-in failure 500"));
        assertTrue(logged("ai bridge summarize failed"));

        ai.setFailStatus(0);
        // Registering null removes the bridge provider, which forces the fallback to a direct call
        // from the host.
        ShadowContentResolver.registerProviderInternal(HongGuoHelpers.buildProviderUri().getAuthority(), null);
        int requests = ai.requestCount();
        int n = shown.size();
        click(dialog, "重试");
        assertTrue(shown.toString(), await(n).startsWith("总30条评论,AI参考30条"));
        assertTrue(shown.toString(), shown.subList(n, shown.size()).contains("进程桥不可用，改为宿主进程直连..."));
        assertTrue(logged("进程桥不可用，回退宿主进程直连: 进程桥返回为空"));
        // The fallback sends exactly one request, and the retry loaded a further 15 comments,
        // giving 30.
        assertEquals(requests + 1, ai.requestCount());
    }

    @Test
    public void mergeSumsByNameOrsNegativeAndSorts() {
        settings(false, "k").apply();
        SeriesCollectorState s = new SeriesCollectorState("merge-1", "t");
        s.comments.add("acting good");
        s.tags = Arrays.asList(new TagCount("acting", 4, false), new TagCount("story", 3, false), new TagCount("plot", 1, true));
        CommentSummarizer.summaryCache.put("merge-1", s);
        // The server tags these five new comments. Merging with the cached tags adds counts by
        // name and ORs the negative flag, which lifts plot to 4 ahead of story's 3.
        CommentSummarizer.runAiSummary("merge-1", new ArrayList<>(Arrays.asList(
                "acting boring", "acting awful", "plot fine", "plot nice music", "music plot")));
        assertEquals("[acting×6!, plot×4!, story×3, music×2]", fmt(s.tags).toString());
        // The earlier tags are listed in the prompt in their cached order.
        assertTrue(ai.lastRequest().contains("此前已总结出以下词条：acting、story、plot"));
    }

    @Test
    public void pageAndTargetCountsAreClamped() {
        settings(false, "").apply();
        // Requested counts are clamped: target 3 → 10 and pages 2 → 5. Two pages give 10 comments
        // at cursor 10, and a further SeriesTask adds one page of 5.
        SeriesCollectorState low = collect("clamp-low", 3, 2);   // target 10, pages of 5
        assertEquals("10 10", low.comments.size() + " " + low.cursor);
        new SeriesTask("clamp-low", low, new HashSet<>(low.comments), (byte) 5).run();
        assertEquals("15 15", low.comments.size() + " " + low.cursor);
        SeriesCollectorState high = collect("clamp-high", 500, 50);   // target 200, pages of 30
        // Target 500 → 200 and pages 50 → 30. Seven pages move the cursor to 210, but only 200
        // comments are kept; one more task adds a full page of 30.
        assertEquals("200 210", high.comments.size() + " " + high.cursor);
        new SeriesTask("clamp-high", high, new HashSet<>(high.comments), (byte) 5).run();
        assertEquals("230 240", high.comments.size() + " " + high.cursor);
    }

    @Test
    public void responseParsing() throws Exception {
        String content = "好的：```json\n{\"tags\":[{\"tag\":\" 节奏 \",\"count\":3},{\"tag\":\"  \",\"count\":9},"
                + "{\"tag\":\"演技\",\"count\":5,\"negative\":true},{\"tag\":\"反转\"}]}\n```";
        // The JSON is found inside prose and a code fence. Names are trimmed, the blank tag is
        // dropped, a missing count becomes 0, and the rows are sorted by count descending.
        assertEquals("[演技×5!, 节奏×3, 反转×0]", fmt(AiSummarizer.parseTags(chat(content))).toString());
        for (String bad : new String[] {"{\"tags\":[]}", "无法总结", "} {"}) {
            try {
                AiSummarizer.parseTags(chat(bad));
                fail(bad);
            } catch (BridgeErrorException e) {
                // An empty tags array counts as no valid tags. 无法总结 and "} {" both fail as
                // non-JSON, since only text starting with "{" is treated as JSON.
                assertTrue(e.getMessage(), e.getMessage().startsWith(bad.startsWith("{") ? "AI 未返回有效词条: " : "AI 返回内容不是 JSON: "));
            }
        }
    }

    @Test
    public void onlyNetworkErrorsAreRetriedOnce() throws Exception {
        String broken = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\n{\"a\":\r\n";  // body cut short
        // The first connection returns a truncated body and the second a valid answer, so one
        // retry recovers with exactly 2 connections.
        assertEquals("[上头×2]", fmt(post(broken, http(200, chat("{\"tags\":[{\"tag\":\"上头\",\"count\":2}]}"))).tags).toString());
        assertTrue(hits.get() == 2 && logged("ai summarize network error, retrying once: "));
        try {
            // The truncated answer repeats, so the retry fails too. A plain IOException escapes
            // after 2 connections.
            post(broken);
            fail();
        } catch (IOException e) {
            assertFalse(e instanceof BridgeErrorException);
            assertEquals(2, hits.get());
        }
        String body = "x".repeat(400);
        try {
            post(http(503, body));
            fail();
        } catch (BridgeErrorException e) {
            // An HTTP error status is not retried, after just 1 connection; its message keeps only
            // the first 300 characters of the body.
            assertEquals("AI 接口返回 503: " + body.substring(0, 300), e.getMessage());
            assertEquals(1, hits.get());
        }
    }

    @Test
    public void thinkingDisablersFollowTheirOptions() throws Exception {
        // Null providers give the four default disablers. Entries are trimmed and blanks skipped,
        // so " reasoning_effort, ,thinking" adds two. An empty list, or disable_thinking false,
        // adds none.
        String[][] cases = {{null, "true", "{chat_template_kwargs={\"enable_thinking\":false}, enable_thinking=false, "
            + "reasoning={\"enabled\":false,\"effort\":\"none\"}, thinking={\"type\":\"disabled\"}}"},
            {" reasoning_effort, ,thinking", "true", "{reasoning_effort=low, thinking={\"type\":\"disabled\"}}"},
            {"", "true", "{}"}, {null, "false", "{}"}};
        for (String[] c : cases) {
            settings(false, "k").putString("thinking_providers", c[0]).putBoolean("disable_thinking", c[1].equals("true")).apply();
            JSONObject request = new JSONObject(AiSummarizer.buildRequestBody(Arrays.asList("好看"), "t", new ArrayList<>()));
            Map<String, Object> fields = new TreeMap<>();
            request.keys().forEachRemaining(k -> fields.put(k, request.opt(k)));
            // Only the fields added for thinking options are left. The TreeMap orders them so the
            // string comparison does not depend on JSON key order.
            fields.keySet().removeAll(Arrays.asList("model", "temperature", "messages"));
            assertEquals(c[2], fields.toString());
        }
    }

    private SharedPreferences.Editor settings(boolean viaModule, String key) {
        // Clears every stored setting first, so each test starts from defaults. The editor is
        // returned so callers can add values before apply.
        return prefs.edit().clear().putString("base_url", ai.baseUrl()).putString("api_key", key).putBoolean("ai_via_module", viaModule);
    }

    /** n distinct comments (i < 420) built from the word lists; every third one names a next season. */
    private static List<Comment> comments(int n) {
        List<Comment> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(new Comment("c" + i, "u" + i, WHO[i % 4] + WHAT[i % 5] + "，" + TAIL[i % 3] + FEEL[i % 7], i, 4 + i % 6));
        }
        return out;
    }

    /** Starts the host with the module, opens the series page with n comments and taps the trigger. */
    private CommentTagDialog trigger(String seriesId, int n) throws Throwable {
        // The framework is reset before the host is launched, so this test's launch loads the
        // module afresh.
        CommentSource.setComments(seriesId, comments(n));
        StandInFramework.reset();
        HostApplication app = HostLauncher.start(RuntimeEnvironment.getApplication());
        SeriesActivity page = Robolectric.buildActivity(SeriesActivity.class, SeriesActivity.intent(app, seriesId, "重生之女主逆袭")).setup().get();
        Screens.click(page.getWindow().getDecorView(), "AI 评论词条");
        // The trigger's dialog is the most recently shown one.
        CommentTagDialog dialog = (CommentTagDialog) ShadowDialog.getLatestDialog();
        dialog.statusView.addTextChangedListener(new TextWatcher() {  // every status the dialog shows
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        return dialog;
    }

    /** Idles the main looper until a status from index from is a result ("总…") or a failure. */
    private String await(int from) throws InterruptedException {
        // Polls until a result or failure appears at or after index from, idling the looper so
        // background results can be posted, sleeping 50 ms between rounds and failing after 30 s.
        // Callers pass shown.size() before an action so older results are ignored.
        for (long end = System.currentTimeMillis() + 30_000; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String s : shown.subList(from, shown.size())) {
                if (s.startsWith("总") || s.contains("失败")) {
                    return s;
                }
            }
            assertTrue("no result: " + shown, System.currentTimeMillis() < end);
        }
    }

    /** The dialog's tag rows as "tag×count" ("!" when negative), checking order and bar lengths. */
    private static List<String> rows(CommentTagDialog dialog) {
        List<TagCount> tags = new ArrayList<>();
        for (int i = 0; i < dialog.tagContainer.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) dialog.tagContainer.getChildAt(i);
            TagBar bar = (TagBar) row.getChildAt(1);
            // The count label's first character is dropped before parsing the number.
            int count = Integer.parseInt(((TextView) row.getChildAt(2)).getText().toString().substring(1));
            tags.add(new TagCount(((TextView) row.getChildAt(0)).getText().toString(), count, bar.negative));
            // Each row is compared with the one before it; row 0 is compared with itself.
            assertTrue("sorted by count", count <= tags.get(Math.max(0, i - 1)).count);
            // Bars are scaled to the top row; for example, a count of 5 under a top count of 10
            // must have a fraction of 0.5.
            assertEquals(count / (float) tags.get(0).count, bar.fraction, 1e-6f);
        }
        return fmt(tags);
    }

    private SeriesCollectorState collect(String id, int target, int pageCount) {
        prefs.edit().putInt("target_count", target).putInt("page_count", pageCount).apply();
        CommentSource.setComments(id, comments(250));
        SeriesCollectorState state = new SeriesCollectorState(id, null);
        CommentSummarizer.summaryCache.put(id, state);
        // Runs collection synchronously on the test thread, filling the cached state for the given
        // id.
        new TaskRunnable(id, (byte) 10).run();
        return state;
    }

    private static List<String> fmt(List<?> tags) {
        return tags.stream().map(o -> (TagCount) o).map(t -> t.tag + "×" + t.count + (t.negative ? "!" : "")).collect(Collectors.toList());
    }

    private static void click(CommentTagDialog dialog, String text) {
        Screens.click(dialog.getWindow().getDecorView(), text);
    }

    /** The stand-in server's tags (what it answers for these comments). */
    private static List<TagCount> serverTags(List<?> comments) throws JSONException {
        JSONArray tags = AiChatServer.tags((List<String>) comments);
        List<TagCount> out = new ArrayList<>();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject t = tags.getJSONObject(i);
            out.add(new TagCount(t.getString("tag"), t.getInt("count"), t.getBoolean("negative")));
        }
        return out;
    }

    private static List<String> query(String sql, String... args) {
        List<String> out = new ArrayList<>();
        // Returns the first column of each row as text, so a count(*) comes back as, say, "27".
        try (Cursor c = LogStore.dbHelper.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private static boolean logged(String prefix) {
        // Robolectric's ShadowLog records android.util.Log calls, which lets a test check a log
        // line by tag and prefix.
        return ShadowLog.getLogsForTag("HongGuoEnhance").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    private static String chat(String content) throws JSONException {
        JSONObject message = new JSONObject().put("role", "assistant").put("content", content);
        // Builds the smallest chat-completion reply: choices[0].message.content.
        return new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("message", message))).toString();
    }

    private static String http(int status, String body) {
        // Content-Length counts UTF-8 bytes, not characters, which matters for Chinese bodies.
        return "HTTP/1.1 " + status + " X\r\nContent-Length: " + body.getBytes(UTF_8).length + "\r\n\r\n" + body;
    }

    /** postWithRetry against 127.0.0.1, whose i-th connection gets answers[i] (the last one repeats). */
    private SummaryResult post(String... answers) throws IOException {
        // The counter restarts for each call, so hits afterwards is the number of connections this
        // call used.
        hits.set(0);
        try (ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            Thread thread = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        InputStream in = s.getInputStream();
                        StringBuilder head = new StringBuilder();
                        // Reads the request head byte by byte up to the blank line, then drains
                        // the body by its Content-Length, so the whole request is consumed before
                        // the reply.
                        for (int c; head.indexOf("\r\n\r\n") < 0 && (c = in.read()) >= 0; ) {
                            head.append((char) c);
                        }
                        Matcher m = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                        in.readNBytes(m.find() ? Integer.parseInt(m.group(1)) : 0);
                        // Each socket closes after a single reply. That closing is what cuts the
                        // chunked answer short and makes it a network error.
                        s.getOutputStream().write(answers[Math.min(hits.getAndIncrement(), answers.length - 1)].getBytes(UTF_8));
                    } catch (IOException ignored) {
                    }
                }
            });
            // Closing the server socket when the try block ends makes accept throw and the loop
            // end; daemon status keeps the thread from holding the JVM open.
            thread.setDaemon(true);
            thread.start();
            return AiSummarizer.postWithRetry("http://127.0.0.1:" + server.getLocalPort(), "k", "{}");
        }
    }
}
