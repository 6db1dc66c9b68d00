/*
 * Value type for one exclude rule. Two rules are equal only when both pattern and note match, so
 * rules with the same pattern but different notes stay distinct.
 */
package unnamed;

/**
 * One exclude rule of the filter-rules screen: the pattern and an optional note saying where it
 * applies.
 */
public final class RuleItem {
    public final String pattern;
    public final String note;

    public RuleItem(String pattern, String note) {
        this.pattern = pattern;
        this.note = note;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuleItem)) {
            return false;
        }
        RuleItem rule = (RuleItem) other;
        // Both fields are dereferenced, so a null pattern or note throws here and in hashCode.
        return pattern.equals(rule.pattern) && note.equals(rule.note);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal rules always give equal hashes.
        return pattern.hashCode() * 31 + note.hashCode();
    }

    @Override
    public final String toString() {
        return "RuleItem(pattern=" + pattern + ", note=" + note + ")";
    }
}
