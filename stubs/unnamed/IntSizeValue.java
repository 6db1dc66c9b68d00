// Stand-in for androidx.compose.ui.unit.IntSize (boxed) (only the members this project calls).
package unnamed;

public class IntSizeValue {
    public final long packed;

    public IntSizeValue(long packed) {
        this.packed = packed;
    }
}
