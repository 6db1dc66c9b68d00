/*
 * A zero-argument callback that writes its captured Boolean state. Every kind other than 16 takes
 * the false branch.
 */
package unnamed;

/**
 * Kind 16 toggles a Boolean state (the help badge); kinds 17 and 18 set it to false (a dialog's
 * onDismissRequest).
 */
public final class StateChangeLambda implements ValueProvider {
    public final byte kind;
    public final MutableState state;

    public StateChangeLambda(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        if (kind == 16) {
            // The value is unboxed, so the state must hold a non-null Boolean.
            state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        } else {
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
