/*
 * A zero-argument callback that inverts a Boolean state. get ignores kind, so every kind toggles.
 */
package unnamed;

/** Kind 15: the thinking-options chevron's onClick, which toggles the expanded flag. */
public final class ValueCallback implements ValueProvider {
    public final byte kind;
    public final MutableState state;

    public ValueCallback(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        // The state must hold a non-null Boolean, or unboxing throws.
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
