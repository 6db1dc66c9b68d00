/*
 * A zero-argument callback that writes its captured Boolean state and returns Unit. Any tag other
 * than 12 clears it.
 */
package unnamed;

/** Flips a Boolean state (tag 12) or sets it to false (tag 13). */
public final class StateToggleLambda implements ValueProvider {
    public final byte tag;
    public final MutableState state;

    public StateToggleLambda(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object get() {
        if (this.tag == 12) {
            // Auto-unboxing throws if the state holds null.
            this.state.setValue(!(Boolean) this.state.getValue());
        } else {
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
