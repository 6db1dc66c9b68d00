// Stand-in for androidx.compose.ui.unit.Constraints (boxed) (only the members this project calls).
package unnamed;

public class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}
