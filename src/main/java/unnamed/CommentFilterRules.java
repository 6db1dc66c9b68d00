/*
 * Central access to the module's shared settings group, whose main structured value is the
 * exclude-rule list. getPrefs finds the preferences from whichever side it runs in.
 * getExcludeRules and saveExcludeRules convert between the stored JSON string and RuleItem lists.
 * compile and dropReason are used together, with one compiled Pattern per rule at the same index.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.libxposed.service.XposedService;
import io.github.renrarex.lsp_hongguoenhance.HookEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The module's settings, the framework's remote preferences group "hge_settings", and the comment
 * exclude rules stored in it.
 *
 * Exclude-rule storage format (one format, written by the filter-rules screen, read by the hook):
 * key "exclude_rules" in "hge_settings", a String holding a JSON array of objects
 * {"pattern": "<Java regex>", "note": "<optional note, "" when none>"}, in display order, e.g.
 * [{"pattern":"第.+季","note":"续季宣传语"}]. A missing key means no rules. A comment is dropped
 * when any rule's pattern is found in it (Matcher.find); a pattern that is not a valid regex
 * matches as plain text. Read with getExcludeRules(), written with saveExcludeRules(editor, rules).
 */
public final class CommentFilterRules {
    public static final String PREFS_GROUP = "hge_settings";
    public static final String KEY_EXCLUDE_RULES = "exclude_rules";

    /** Set by HookEntry on the hook side; the module process reads its service's group instead. */
    public static volatile SharedPreferences prefs;

    private CommentFilterRules() {
    }

    /** "hge_settings": the hook side's remote preferences, or the module process's through its service. */
    public static SharedPreferences getPrefs() {
        // Read once into a local because the volatile field can change between the check and the
        // return.
        SharedPreferences p = prefs;
        if (p != null) {
            return p;
        }
        // On the hook side without a preset value, the group is fetched through the module entry
        // and cached, so later calls skip this step.
        HookEntry entry = HookHolder.xposed;
        if (entry != null) {
            p = entry.getRemotePreferences(PREFS_GROUP);
            prefs = p;
            return p;
        }
        XposedService service = ServiceHolder.service;
        // The service's group is not cached; the result is null when no service is bound, so
        // callers must handle null.
        return service != null ? service.getRemotePreferences(PREFS_GROUP) : null;
    }

    /** The stored exclude rules (RuleItem), empty when none or unreadable. */
    public static List<RuleItem> getExcludeRules() {
        ArrayList<RuleItem> rules = new ArrayList<>();
        try {
            SharedPreferences p = getPrefs();
            String json = p != null ? p.getString(KEY_EXCLUDE_RULES, null) : null;
            // A missing or empty string gives an empty list.
            if (json == null || json.isEmpty()) {
                return rules;
            }
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                String pattern = o.optString("pattern", "");
                // Entries with an empty or absent pattern are dropped on read.
                if (!pattern.isEmpty()) {
                    rules.add(new RuleItem(pattern, o.optString("note", "")));
                }
            }
        } catch (Throwable ignored) {
        }
        // On a parse error partway through, the rules read before it are still returned, because
        // the list is filled in place.
        return rules;
    }

    /** Writes the rules in the format above (the caller applies the editor). */
    public static SharedPreferences.Editor saveExcludeRules(SharedPreferences.Editor editor, List<RuleItem> rules) {
        JSONArray array = new JSONArray();
        try {
            for (RuleItem rule : rules) {
                // A null note is written as "", which the reader treats as no note.
                array.put(new JSONObject().put("pattern", rule.pattern).put("note", rule.note == null ? "" : rule.note));
            }
        } catch (Throwable ignored) {
        }
        // If building the array fails partway, the rules added before the failure are still saved.
        return editor.putString(KEY_EXCLUDE_RULES, array.toString());
    }

    /** The compiled rule pattern; an invalid regex matches as plain text. */
    public static Pattern compile(RuleItem rule) {
        try {
            return Pattern.compile(rule.pattern);
        } catch (PatternSyntaxException e) {
            // Quoting makes the whole pattern a literal; an unbalanced "(" then matches a plain
            // parenthesis.
            return Pattern.compile(Pattern.quote(rule.pattern));
        }
    }

    /** Why the comment is dropped (the first matching rule), or null when it is kept. */
    public static String dropReason(String text, List<RuleItem> rules, List<Pattern> patterns) {
        // rules and patterns must have the same length and order; the first hit wins, so rule
        // order decides which reason is reported.
        for (int i = 0; i < rules.size(); i++) {
            if (patterns.get(i).matcher(text).find()) {
                RuleItem rule = rules.get(i);
                // The note is appended in full-width brackets only when present.
                String note = rule.note == null || rule.note.isEmpty() ? "" : "（" + rule.note + "）";
                return "命中过滤规则 " + rule.pattern + note;
            }
        }
        return null;
    }
}
