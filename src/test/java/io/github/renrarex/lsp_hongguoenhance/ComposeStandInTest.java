/*
 * Renders the log viewer's copyButton and logEntryRow composables inside one setContent body and
 * checks the result through the view tree. It confirms three things. A copy button with empty text
 * draws nothing, and clicking the other one puts its text on the system clipboard. Each log row
 * shows its verdict line only after a click and keeps that expanded state separately from the
 * other row.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposableLambda;
import unnamed.ComposeHelper;
import unnamed.ComposerRuntime;
import unnamed.LogEntry;
import unnamed.SuspendAction;

@RunWith(RobolectricTestRunner.class)
public class ComposeStandInTest {
    @Test
    public void logViewerComposablesRenderClickAndKeepRememberedState() {
        LogViewerActivity activity = Robolectric.buildActivity(LogViewerActivity.class).setup().get();
        LogEntry accepted = new LogEntry(1L, "第一条评论，内容很长很长，需要展开才能看全", true, null);
        LogEntry dropped = new LogEntry(2L, "第二条评论", false, "命中过滤规则");
        SuspendAction body = (composer, changed) -> {
            ComposerRuntime c = (ComposerRuntime) composer;
            activity.copyButton("要复制的文字", activity, "复制", c, 0, 0);
            // This call is expected to render no button, so only one 复制 line is counted below.
            activity.copyButton("", activity, "复制", c, 0, 0);
            activity.logEntryRow(accepted, c, 0);
            activity.logEntryRow(dropped, c, 0);
            return null;
        };
        ComposeHelper.setContent(activity, new ComposableLambda(1, true, body));
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();

        List<String> lines = Screens.lines(root);
        // Exactly one copy button is on screen: the one with non-empty text.
        assertEquals(1, lines.stream().filter(l -> l.trim().equals("复制")).count());
        Screens.click(root, "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("要复制的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Rows start collapsed, so the verdict line is absent until the row is clicked.
        assertNull(Screens.find(root, "已交给 AI 提取词条"));
        Screens.click(root, accepted.text);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.find(root, "已交给 AI 提取词条") != null);
        Screens.click(root, dropped.text);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.find(root, "未交给AI, 命中过滤规则") != null);

        // A second click collapses only the accepted row; the dropped row's remembered state is
        // its own, so its verdict line stays.
        Screens.click(root, accepted.text);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.find(root, "已交给 AI 提取词条"));
        assertFalse(Screens.find(root, "未交给AI, 命中过滤规则") == null);
    }
}
