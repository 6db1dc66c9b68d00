/*
 * Supplies a shared EMPTY holder that wraps a unique new Object as its marker value.
 */
package unnamed;

public final class EmptyValueHolder extends ValueHolder {
    public static final EmptyValueHolder EMPTY = new EmptyValueHolder(new Object());

    public EmptyValueHolder(Object value) {
        super(value);
    }
}
