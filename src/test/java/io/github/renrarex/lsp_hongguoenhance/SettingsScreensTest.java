/*
 * Robolectric tests for the module's settings screen and its filter-rule screen, plus the helpers
 * behind them. Each test starts with the Xposed service running and the hge_settings preference
 * store emptied. It then drives MainActivity or FilterRulesActivity by visible label through
 * Screens, idling the main looper after each action so that saves and redraws finish before the
 * assertions. Two tests call the helpers directly: HongGuoHelpers.pushSettingsIfChanged with a
 * settings signature, and CommentFilterRules loading, saving, compiling and matching. The last
 * test stops the service to check the disconnected screens, then restarts it to check they
 * recover.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.phoenix.read.Comment;
import com.phoenix.read.CommentSource;

import io.github.libxposed.service.RemotePreferences;
import io.github.libxposed.service.XposedServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Checks;
import unnamed.CollectPage;
import unnamed.CommentFilterRules;
import unnamed.HongGuoHelpers;
import unnamed.MutableState;
import unnamed.RuleItem;
import unnamed.ServiceHolder;
import unnamed.SettingsCallback;
import unnamed.StateFactory;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * This is the store the screens save into; the assertions read it back directly to see what
     * was written.
     */
    private final SharedPreferences prefs = RemotePreferences.shared("hge_settings");

    @Before
    public void serviceUpAndPrefsCleared() {
        // The service is started and its callbacks are run before clearing, so every test begins
        // connected with no keys stored.
        XposedServiceHelper.startService();
        idle();
        prefs.edit().clear().apply();
    }

    private static void idle() {
        // Runs every task already queued on the main looper. Posted work, dialogs and saves only
        // take effect once this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static EditText field(View root, String label) {
        return near(root, label, EditText.class);
    }

    /** The first view of the type in the label's nearest enclosing group that has one (its field, its switch). */
    private static <T extends View> T near(View root, String label, Class<T> type) {
        View view = Screens.find(root, label);
        // The label is the assertion message, so a missing label names itself.
        assertNotNull(label, view);
        T found = null;
        while (found == null && view.getParent() instanceof ViewGroup) {
            view = (View) view.getParent();
            found = first(view, type);
        }
        return found;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition also tests instanceof, so a non-group view simply has no children to
        // visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the field under label, then taps the field under next (the focus loss saves). */
    private static void type(View root, String label, String text, String next) {
        EditText edit = field(root, label);
        // Focus is taken before typing so that moving it to next afterwards is a real focus loss.
        // The idle between the two steps lets the text change settle before the focus leaves. next
        // must be the label of another field.
        edit.requestFocus();
        edit.setText(text);
        idle();
        field(root, next).requestFocus();
        idle();
    }

    private static Dialog dialogShowing(String text) {
        // Checks the most recently shown dialog: it must still be showing and contain text
        // somewhere in its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Screens.find(dialog.getWindow().getDecorView(), text));
        return dialog;
    }

    @Test
    public void mainScreenShowsAndSavesSettingsAndRunsItsActions() {
        // Seeded before the activity is built so the screen loads these values. 保留天数 is not
        // seeded, so the 30 expected for it comes from the screen's default.
        prefs.edit().putString("base_url", "http://127.0.0.1:9/v1").putString("api_key", "old-key")
                .putString("model", "m1").putInt("target_count", 60).putInt("page_count", 20).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View root = root(main);
        // The connected banner relies on the service started in serviceUpAndPrefsCleared.
        assertNotNull(Screens.find(root, "已连接：StandInXposed 1.0"));
        String[] labels = {"Base URL", "API Key", "模型名", "首次采集评论数", "单批加载条数", "保留天数"};
        List<String> shown = new ArrayList<>();
        for (String label : labels) {
            shown.add(field(root, label).getText().toString());
        }
        assertEquals(Arrays.asList("http://127.0.0.1:9/v1", "old-key", "m1", "60", "20", "30"), shown);
        assertNotNull(Screens.find(root, "已选 4 项"));   // thinking_providers absent: the default options

        type(root, "API Key", "sk-new", "模型名");
        // The key is in the store right after the focus moves away, with no other save step.
        assertEquals("sk-new", prefs.getString("api_key", null));
        type(root, "模型名", "m2", "首次采集评论数");
        type(root, "首次采集评论数", "80", "单批加载条数");
        assertEquals("m2", prefs.getString("model", null));
        assertEquals(80, prefs.getInt("target_count", 0));
        // A non-number falls back to the count's default (30 pages) on save.
        type(root, "单批加载条数", "abc", "附加提示词");
        assertEquals(30, prefs.getInt("page_count", 0));
        // base_url was never edited and keeps its seeded value through the later saves.
        assertEquals("http://127.0.0.1:9/v1", prefs.getString("base_url", null));

        // The store was cleared, yet this reads true, so an earlier save has written the switch's
        // default of on.
        assertTrue(prefs.getBoolean("ai_via_module", false));
        // The switch sits in the label's row and saves as soon as it is toggled, with no focus
        // change.
        near(root, "AI 走模块进程", CompoundButton.class).performClick();
        idle();
        assertFalse(prefs.getBoolean("ai_via_module", true));
        Screens.click(root, "▾");   // the arrow right of 取消思考 opens the options
        idle();
        // Choosing an option both turns disable_thinking on and adds its keys to the stored list.
        // That list is comma-joined in alphabetical order and grows from the 4 default entries to
        // 5.
        Screens.click(root, "OpenAI 官方（o 系列推理模型 / GPT-5）");
        idle();
        assertTrue(prefs.getBoolean("disable_thinking", false));
        assertEquals("chat_template_kwargs,enable_thinking,reasoning,reasoning_effort,thinking",
                prefs.getString("thinking_providers", null));
        assertNotNull(Screens.find(root, "已选 5 项"));

        Screens.click(root, "申请作用域");
        idle();
        assertEquals("作用域申请成功，请重启红果短剧", ShadowToast.getTextOfLatestToast());

        // The launcher icon is the LauncherAlias component, so hiding and showing it is read back
        // as that component's enabled state.
        PackageManager pm = main.getPackageManager();
        ComponentName alias = new ComponentName(main.getPackageName(), main.getPackageName() + ".LauncherAlias");
        // The first tap asks for confirmation. The second tap, made while the icon is hidden,
        // re-enables it straight away with no dialog.
        Screens.click(root, "隐藏桌面图标");
        idle();
        Dialog confirm = dialogShowing("隐藏桌面图标？");
        Screens.click(confirm.getWindow().getDecorView(), "隐藏");
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
        Screens.click(root, "隐藏桌面图标");
        idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));

        Screens.click(root, "过滤规则");
        // getNextStartedActivity takes the intent off the started queue, so each assertion checks
        // only the activity started by the click before it.
        assertEquals(FilterRulesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(root, "查看日志");
        assertEquals(LogViewerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the latest dialog's pattern and note fields. The idle lets the validity hint appear
     * before confirming, and the editor must close on 确定.
     */
    private static void editRule(String pattern, String note) {
        Dialog editor = ShadowDialog.getLatestDialog();
        View dialogRoot = editor.getWindow().getDecorView();
        field(dialogRoot, "正则表达式").setText(pattern);
        field(dialogRoot, "备注（适用情况，可选）").setText(note);
        idle();
        // For the unclosed bracket the editor warns that the pattern will be matched as plain
        // text, but still accepts it.
        if (pattern.equals("[广告")) {
            assertNotNull(Screens.find(dialogRoot, "不是有效的正则表达式，将按普通文本匹配"));
        }
        Screens.click(dialogRoot, "确定");
        idle();
        assertFalse(editor.isShowing());
    }

    @Test
    public void filterRulesAreEditedSavedAndAppliedOnTheHookSide() throws Exception {
        FilterRulesActivity screen = Robolectric.buildActivity(FilterRulesActivity.class).setup().get();
        idle();
        View root = root(screen);
        // With no rules stored, the list shows only its empty placeholder.
        assertNotNull(Screens.find(root, "暂无过滤规则"));
        for (String[] rule : new String[][] {{"第.+季", "续季宣传语"}, {"求更", ""}, {"[广告", "错写的正则"}}) {
            Screens.click(root, "添加规则");
            idle();
            editRule(rule[0], rule[1]);
        }
        // Tapping a rule's text reopens it in the 编辑规则 editor; saving replaces 求更 in its place
        // rather than adding a fourth rule.
        Screens.click(root, "求更");
        idle();
        dialogShowing("编辑规则");
        editRule("催更", "催更刷屏");
        Screens.click(root, "删除规则");   // the first rule's delete icon
        idle();
        assertNull(Screens.find(root, "第.+季"));
        assertNotNull(Screens.find(root, "催更刷屏"));

        screen.onBackPressed();
        idle();
        Dialog ask = dialogShowing("保存修改？");
        assertFalse(screen.isFinishing());
        // Edits live only in the screen until the user answers the save prompt, so nothing is in
        // the store yet.
        assertNull(prefs.getString("exclude_rules", null));
        Screens.click(ask.getWindow().getDecorView(), "保存");
        idle();
        assertTrue(screen.isFinishing());

        // A fresh instance reads the rules back from the store.
        FilterRulesActivity again = Robolectric.buildActivity(FilterRulesActivity.class).setup().get();
        idle();
        List<String> shown = new ArrayList<>();
        for (String line : Screens.lines(root(again))) {
            // Trimming strips the depth indent, and the sub-list starting at 催更 skips the header
            // lines above the rules.
            shown.add(line.trim());
        }
        assertEquals(Arrays.asList("催更", "催更刷屏", "✕", "[广告", "错写的正则", "✕"),   // ✕: each rule's delete icon
                shown.subList(shown.indexOf("催更"), shown.size()));
        // The hook-side loader returns the same two rules in screen order, including the invalid
        // pattern.
        assertEquals(Arrays.asList(new RuleItem("催更", "催更刷屏"), new RuleItem("[广告", "错写的正则")),
                CommentFilterRules.getExcludeRules());

        CommentSource.setComments("series-rules", Arrays.asList(new Comment("1", "a", "好看，快催更", 3),
                new Comment("2", "b", "这部剧演技在线", 1), new Comment("3", "c", "点我领[广告福利", 0)));
        // Only the middle comment survives. 催更 is found inside 好看，快催更, and [广告 is matched
        // literally inside 点我领[广告福利. Flags and reasons follow the input order, with null for a
        // kept comment.
        CollectPage page = Checks.collectPage(30, "series-rules", null);
        assertEquals(Arrays.asList("这部剧演技在线"), page.comments);
        assertEquals(Arrays.asList(false, true, false), page.usedFlags);
        assertEquals(Arrays.asList("命中过滤规则 催更（催更刷屏）", null, "命中过滤规则 [广告（错写的正则）"), page.dropReasons);
    }

    /**
     * Wraps a value in the state holder that the settings helpers read and write.
     */
    private static MutableState st(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    @Test
    public void saveSendsOnlyChangedNormalisedValues() {
        // The starting values deliberately include a blank URL and an empty model, both of which
        // are normalised when saved.
        MutableState url = st(" "), key = st("k"), model = st(""), target = st("50"), pages = st("30"),
                prompt = st(""), days = st("30"), size = st("100"), providers = st(new TreeSet<>()), via = st(true);
        // The signature is built from the starting states, so the first push sees no change.
        MutableState signature = st(HongGuoHelpers.buildSettingsSignature(url, key, model, target, pages, prompt,
                days, size, providers, via));
        List<List<Object>> saves = new ArrayList<>();
        // Records the eleven values handed to each save, in argument order.
        SettingsCallback save = (a, b, c, d, e, f, g, h, i, j, k) -> saves.add(Arrays.asList(a, b, c, d, e, f, g, h,
                i, j, k));
        Runnable push = () -> HongGuoHelpers.pushSettingsIfChanged(save, url, key, model, target, pages, prompt,
                days, size, providers, via, signature, true);

        push.run();
        assertEquals("unchanged values are not saved", 0, saves.size());
        target.setValue("500");
        pages.setValue("1");
        days.setValue("-4");
        size.setValue("99999");
        // Normalisation trace: the blank URL and empty model take their defaults, target 500
        // clamps to 200, pages 1 rises to 5, days −4 becomes 0 and size 99999 drops to 4096. The
        // empty provider set sends false.
        push.run();
        assertEquals(Arrays.asList("https://api.deepseek.com", "k", "deepseek-flash", 200, 5, "", 0, 4096, false,
                true, new TreeSet<>()), saves.get(0));
        target.setValue("200");   // the same value after clamping
        key.setValue("  k ");     // only whitespace around the key
        push.run();
        // No second save: the signature now holds the normalised values, and the key is compared
        // trimmed.
        assertEquals(1, saves.size());
        target.setValue("x");
        pages.setValue("");
        providers.setValue(new TreeSet<>(Arrays.asList("thinking")));
        url.setValue("http://127.0.0.1:8080/v1/");
        push.run();
        // The non-number target and the empty page count fall back to 50 and 30. The URL, trailing
        // slash included, and the padded key are sent as typed. A non-empty provider set sends
        // true.
        assertEquals(Arrays.asList("http://127.0.0.1:8080/v1/", "  k ", "deepseek-flash", 50, 30, "", 0, 4096, true,
                true, new TreeSet<>(Arrays.asList("thinking"))), saves.get(1));
    }

    @Test
    public void rulesMatchByFindAndKeepTheirNotes() {
        // The stored JSON has a rule with an empty pattern and a rule with no note. The loader
        // drops the first and gives the second an empty note.
        prefs.edit().putString("exclude_rules", "[{\"pattern\":\"\",\"note\":\"x\"},{\"pattern\":\"^好\"}]").apply();
        assertEquals(Arrays.asList(new RuleItem("^好", "")), CommentFilterRules.getExcludeRules());
        List<RuleItem> rules = Arrays.asList(new RuleItem("第.+季", "续季"), new RuleItem("^哈+$", ""),
                new RuleItem("好看", "另一条"));
        // saveExcludeRules hands back the editor, so apply is what commits the rules.
        CommentFilterRules.saveExcludeRules(prefs.edit(), rules).apply();
        assertEquals(rules, CommentFilterRules.getExcludeRules());
        List<Pattern> patterns = new ArrayList<>();
        for (RuleItem rule : rules) {
            patterns.add(CommentFilterRules.compile(rule));
        }
        // Found anywhere in the comment; the first matching rule gives the reason; no note, no brackets.
        assertEquals("命中过滤规则 第.+季（续季）", CommentFilterRules.dropReason("好看，第二季呢", rules, patterns));
        assertEquals("命中过滤规则 ^哈+$", CommentFilterRules.dropReason("哈哈哈", rules, patterns));
        // No rule matches: 第.+季 needs at least one character between 第 and 季, ^哈+$ must cover the
        // whole text, and 好看 is absent.
        assertNull(CommentFilterRules.dropReason("第季哈哈", rules, patterns));
        prefs.edit().putString("exclude_rules", "not json").apply();
        // Text that is not JSON yields an empty list rather than an exception.
        assertTrue(CommentFilterRules.getExcludeRules().isEmpty());
    }

    @Test
    public void screensAreDisabledWhileTheServiceIsAbsent() {
        // The rule is saved while the service is still up, so the store holds it when the screen
        // is later reconnected.
        CommentFilterRules.saveExcludeRules(prefs.edit(), Arrays.asList(new RuleItem("催更", ""))).apply();
        // The idle lets the disconnect callback run, which clears ServiceHolder.service.
        XposedServiceHelper.killService();
        idle();
        assertNull(ServiceHolder.service);
        View root = root(Robolectric.buildActivity(FilterRulesActivity.class).setup().get());
        idle();
        assertNotNull(Screens.find(root, "未连接到 LSPosed 框架服务，无法读取或保存规则。"));
        assertNull(Screens.find(root, "催更"));
        // The label's parent is the button itself. It must be disabled, and clicking it anyway
        // must not leave an editor dialog showing.
        View add = (View) Screens.find(root, "添加规则").getParent();
        assertFalse(add.isEnabled());
        add.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The settings screen stays editable, but nothing reaches the preferences without the service.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View mainRoot = root(main.get());
        assertNotNull(Screens.find(mainRoot, "未连接到 LSPosed 框架服务"));
        // Requesting scope needs the service, so that button is disabled, while the fields stay
        // editable.
        assertFalse(((View) Screens.find(mainRoot, "申请作用域")).isEnabled());
        type(mainRoot, "API Key", "sk-offline", "模型名");
        main.pause();   // leaving the page saves (SettingsSaveEffect)
        assertNull(prefs.getString("api_key", null));

        XposedServiceHelper.startService();
        idle();
        assertNull(Screens.find(root, "未连接到 LSPosed 框架服务，无法读取或保存规则。"));
        assertNotNull(Screens.find(root, "催更"));
        // After reconnecting, the rule screen that is already open shows the stored rule in place.
        // The key typed while offline does not survive, and the field shows the empty stored
        // value.
        assertEquals("", field(mainRoot, "API Key").getText().toString());
    }
}
