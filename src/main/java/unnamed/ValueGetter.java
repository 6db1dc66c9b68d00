/*
 * Passes each text change from a settings field into its MutableState unchanged and returns Unit,
 * as a Function1 callback must.
 */
package unnamed;

/**
 * A settings text field's onValueChange: the typed text goes into the field's state as it is
 * (kinds 4 to 11, one per field). Numbers are parsed only on save, where a non-number falls back
 * to the default.
 */
public final class ValueGetter implements Function1 {
    public final byte kind;
    public final MutableState state;

    public ValueGetter(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object text) {
        // The cast expects a String; any other argument type throws ClassCastException.
        state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
