// Stand-in for a holder of one MutableState (DynamicValueHolder) (only the members this project calls).
package unnamed;

public class MutableStateHolder implements StateHolder {
    public final MutableValueState state;

    public MutableStateHolder(MutableValueState state) {
        this.state = state;
    }

    public Object getValue() {
        return this.state.getValue();
    }
}
