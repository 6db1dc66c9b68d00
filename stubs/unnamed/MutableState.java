// Stand-in for androidx.compose.runtime.MutableState (only the members this project calls).
package unnamed;

public interface MutableState extends ValueState {
    void setValue(Object value);
}
