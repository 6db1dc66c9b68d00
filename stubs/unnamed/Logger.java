// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey (only the members this project calls).
package unnamed;

public class Logger {
    public final String name;

    public Logger(String name) {
        this.name = name;
    }
}
