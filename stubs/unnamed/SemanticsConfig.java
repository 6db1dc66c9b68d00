// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration (only the members this project calls).
package unnamed;

public final class SemanticsConfig {
    public SlotHashMap entries = new SlotHashMap();
    public boolean isMergingDescendants;
    public boolean isClearingSemantics;

    public SemanticsConfig copy() {
        SemanticsConfig copy = new SemanticsConfig();
        // The copy shares this map; Compose copies the entries into a new one.
        copy.entries = entries;
        copy.isMergingDescendants = isMergingDescendants;
        copy.isClearingSemantics = isClearingSemantics;
        return copy;
    }

    public void mergeChild(SemanticsConfig child) {
    }
}
