/*
 * Turns focus events into a commit on blur by keeping the last focus flag in a MutableState and
 * comparing it with the new one.
 */
package unnamed;

/**
 * Kind 14: a settings field's onFocusChanged. When the field loses the focus it had, the commit
 * callback runs; the focused flag follows the field.
 */
public final class CallbackLambda implements Function1 {
    public final byte kind;
    public final ValueProvider onCommit;
    public final MutableState focused;

    public CallbackLambda(ValueProvider onCommit, MutableState focused, byte kind) {
        this.kind = kind;
        this.onCommit = onCommit;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object focusState) {
        boolean isFocused = ((Boolean) focusState).booleanValue();
        // The previous value must be read before the next line overwrites it, or the transition
        // could not be seen.
        boolean wasFocused = ((Boolean) focused.getValue()).booleanValue();
        focused.setValue(Boolean.valueOf(isFocused));
        // Commits only on a true-to-false change; an initial false, or repeated false events, do
        // nothing.
        if (wasFocused && !isFocused) {
            onCommit.get();
        }
        return Unit.INSTANCE;
    }
}
