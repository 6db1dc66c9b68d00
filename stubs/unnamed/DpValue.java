// Stand-in for androidx.compose.ui.unit.Dp, boxed (only the members this project calls).
package unnamed;

public class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DpValue && Float.compare(value, ((DpValue) o).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        // NaN prints as "NaN.dp" here; Dp prints "Dp.Unspecified".
        return value + ".dp";
    }
}
