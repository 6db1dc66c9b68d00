/*
 * Holds a single observable state that starts as Boolean false.
 */
package unnamed;

public final class BooleanStateHolder implements StateHolder {
    public final MutableState loadingState = StateFactory.create(Boolean.FALSE);
}
