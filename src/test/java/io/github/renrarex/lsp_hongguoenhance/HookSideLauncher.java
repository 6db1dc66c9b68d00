/*
 * Runs the hook-side flow end to end for manual inspection and asserts nothing. It points the
 * shared hge_settings prefs at a local AiChatServer, seeds the series' comments and starts the
 * host application. It then opens the series page and clicks the summary button. The main looper
 * is polled until the dialog shows a result or 60 seconds pass, and the dialog text and log server
 * prefs are printed to standard out.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.phoenix.read.Comment;
import com.phoenix.read.CommentSource;
import com.phoenix.read.HostApplication;
import com.phoenix.read.HostLauncher;
import com.phoenix.read.SeriesActivity;

import io.github.libxposed.service.RemotePreferences;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AiChatServer;

/**
 * Start of the hook side (not a test): the framework stand-in loads HookEntry into the host
 * stand-in, the host application starts (log database, log server), a series page opens with the
 * comments of -Dcomments=FILE (default: sample-comments.txt, "score|text" a line), and the summary
 * is triggered against the AI stand-in server. Prints the tag dialog as it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HookSideLauncher {
    @Test
    public void start() throws Throwable {
        AiChatServer ai = new AiChatServer(0);
        // Settings are written before the host starts so the hook reads this base URL and key; the
        // system properties apiKey and viaModule override the defaults.
        RemotePreferences.shared("hge_settings").edit()
                .putString("base_url", ai.baseUrl())
                .putString("api_key", System.getProperty("apiKey", "local-key"))
                .putBoolean("ai_via_module", Boolean.getBoolean("viaModule"))
                .apply();
        String seriesId = System.getProperty("series", "7001");
        // Comments are registered under the same series id the page intent carries, so the page
        // loads them.
        CommentSource.setComments(seriesId, readComments());
        HostApplication app = HostLauncher.start(RuntimeEnvironment.getApplication());
        SeriesActivity page = Robolectric.buildActivity(SeriesActivity.class,
                SeriesActivity.intent(app, seriesId, System.getProperty("title", "重生之女主逆袭"))).setup().get();
        System.out.println("== series page: " + Screens.lines(page.getWindow().getDecorView()));
        Screens.click(page.getWindow().getDecorView(), "AI 评论词条");
        // Taken right after the click, so the latest dialog is the one the summary button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sleeps 200 ms between looper idles so background work against the AI server can
        // progress; the deadline is 60 seconds of uptime.
        for (long end = SystemClock.uptimeMillis() + 60_000; SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> lines = Screens.lines(dialog.getWindow().getDecorView());
            // A line containing × is taken as the sign that the tag list has arrived, since tags
            // show with a count such as 1×.
            if (lines.stream().anyMatch(l -> l.contains("×"))) {
                break;
            }
        }
        System.out.println("== tag dialog");
        for (String line : Screens.lines(dialog.getWindow().getDecorView())) {
            System.out.println(line);
        }
        System.out.println("== log_server_status="
                + RemotePreferences.shared("hge_settings").getString("log_server_status", null)
                + ", log_db_path=" + RemotePreferences.shared("hge_settings").getString("log_db_path", null));
        ai.stop();
    }

    /**
     * Reads the file named by -Dcomments, else the bundled resource, and numbers ids by position:
     * c0 with user0, then c1 with user1, and so on.
     */
    private static List<Comment> readComments() throws Exception {
        String file = System.getProperty("comments");
        InputStream in = file != null ? new FileInputStream(file)
                : HookSideLauncher.class.getResourceAsStream("/sample-comments.txt");
        List<Comment> comments = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped and don't consume an id.
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                // Without a bar, bar is -1, so the score is empty (NaN) and substring(0) keeps the
                // whole line as text; "4.5|好看" gives score 4.5 and text 好看, while a non-numeric
                // score throws NumberFormatException.
                int bar = line.indexOf('|');
                String score = bar < 0 ? "" : line.substring(0, bar).trim();
                comments.add(new Comment("c" + comments.size(), "user" + comments.size(), line.substring(bar + 1),
                        0, score.isEmpty() ? Float.NaN : Float.parseFloat(score)));
            }
        }
        return comments;
    }
}
