// Stand-in for androidx.compose.runtime.StaticValueHolder (only the members this project calls).
package unnamed;

public class FixedValueHolder implements StateHolder {
    public final Object value;

    public FixedValueHolder(Object value) {
        this.value = value;
    }
}
