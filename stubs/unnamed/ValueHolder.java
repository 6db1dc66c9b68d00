// Stand-in for androidx.compose.runtime ValueHolder base (one value) (only the members this project calls).
package unnamed;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
