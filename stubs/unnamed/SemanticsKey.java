// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey (only the members this project calls).
package unnamed;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }
}
