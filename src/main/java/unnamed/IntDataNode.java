/*
 * Timestamped node that carries one int. copyFrom takes another node's value in place, while
 * copyWithTime builds a new node with the same value at the given time.
 */
package unnamed;

public final class IntDataNode extends ModifierNodeBase {
    public int value;

    public IntDataNode(int value, long timestampNanos) {
        super(timestampNanos);
        this.value = value;
    }

    @Override
    public final void copyFrom(ModifierNodeBase other) {
        this.value = ((IntDataNode) other).value;
    }

    @Override
    public final ModifierNodeBase copyWithTime(long timestampNanos) {
        return new IntDataNode(this.value, timestampNanos);
    }
}
