/*
 * Turns one host comment page, reached only by reflection, into module data. fetch calls the
 * host's static fetchPage(seriesId, cursor, pageSize) and reads each comment's public text and
 * score fields. It runs the current exclude rules over each text, records the outcome in the
 * parallel lists, then carries the host's paging cursor forward. field and score are its
 * reflective and numeric helpers, and a missing host field reads as null instead of failing.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One page of host comments after the exclude rules. The four lists allTexts, usedFlags, scores
 * and dropReasons run in parallel over every comment of the page (what LogStore.appendComments
 * stores); comments holds only the used texts, in page order.
 */
public final class CollectPage {
    public final ArrayList<String> comments = new ArrayList<>();
    public final ArrayList<String> allTexts = new ArrayList<>();
    public final ArrayList<Boolean> usedFlags = new ArrayList<>();
    public final ArrayList<Float> scores = new ArrayList<>();
    public final ArrayList<String> dropReasons = new ArrayList<>();
    public String nextCursor;
    public boolean hasMore;

    /**
     * Fetches one page of at most pageSize comments of the series from the host's comment API
     * (cursor null: the first page) and applies the exclude rules. Blank comments are skipped. A
     * comment's score is its rating when the host gives one, else null.
     */
    public static CollectPage fetch(int pageSize, String seriesId, String cursor) throws Exception {
        ClassLoader loader = HookEntry.hostClassLoader;
        // Falls back to the module's own loader when no host loader was stored; the class is
        // initialised when loaded.
        Class<?> source = Class.forName(HookEntry.COMMENT_SOURCE_CLASS, true, loader != null ? loader : CollectPage.class.getClassLoader());
        Object hostPage = source.getMethod("fetchPage", String.class, String.class, int.class).invoke(null, seriesId, cursor, pageSize);
        CollectPage page = new CollectPage();
        // A null host page yields an empty page with no cursor and hasMore false, which ends
        // paging.
        if (hostPage == null) {
            return page;
        }
        List<RuleItem> rules = CommentFilterRules.getExcludeRules();
        // Rules are compiled once per page, not per comment; patterns stays index-aligned with
        // rules, which dropReason relies on.
        ArrayList<Pattern> patterns = new ArrayList<>(rules.size());
        for (RuleItem rule : rules) {
            patterns.add(CommentFilterRules.compile(rule));
        }
        List hostComments = (List) field(hostPage, "comments");
        if (hostComments != null) {
            for (Object comment : hostComments) {
                Object rawText = field(comment, "text");
                // Null text becomes "" and is skipped with other blank comments, so skipped
                // comments leave no entry in any list.
                String text = rawText == null ? "" : rawText.toString().trim();
                if (text.isEmpty()) {
                    continue;
                }
                String reason = CommentFilterRules.dropReason(text, rules, patterns);
                // Each non-blank comment, kept or dropped, adds exactly one entry to each of these
                // four lists, so index i names the same comment in all of them.
                page.allTexts.add(text);
                page.usedFlags.add(reason == null);
                page.scores.add(score(field(comment, "score")));
                page.dropReasons.add(reason);
                if (reason == null) {
                    page.comments.add(text);
                }
            }
        }
        Object next = field(hostPage, "nextCursor");
        // An empty cursor string counts as no cursor.
        page.nextCursor = next == null || next.toString().isEmpty() ? null : next.toString();
        Object more = field(hostPage, "hasMore");
        // True only when the host gives a real Boolean true and a cursor exists; hasMore true with
        // an empty cursor yields false, so a caller never asks again with a null cursor after the
        // first page.
        page.hasMore = more instanceof Boolean && (Boolean) more && page.nextCursor != null;
        return page;
    }

    /** A public field of a host object, or null when the host has no such field. */
    public static Object field(Object target, String name) throws IllegalAccessException {
        Field f;
        try {
            // getField finds public fields only, inherited ones included, so a non-public field
            // also reads as missing.
            f = target.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
        return f.get(target);
    }

    public static Float score(Object value) {
        // Null or non-numeric values give null.
        if (!(value instanceof Number)) {
            return null;
        }
        float f = ((Number) value).floatValue();
        // NaN and negative ratings count as no rating: -1 gives null, 4.5 gives 4.5.
        return Float.isNaN(f) || f < 0.0f ? null : Float.valueOf(f);
    }
}
