/*
 * Initial-value factory: each get() returns a fresh mutable state holding false, whatever the
 * kind.
 */
package unnamed;

/**
 * The init of a rememberSaveable Boolean state (kinds 20, 21 and 22): a new state holding false.
 */
public final class DefaultSpacerHolder implements ValueProvider {
    public final byte kind;

    public DefaultSpacerHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
