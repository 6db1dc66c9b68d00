package unnamed;

/**
 * Reports whether the packed pair from source holds a specified value.
 */
public final class FiniteCheck implements Producer {
    public final byte kind;
    public final PackedValueSource source;

    public FiniteCheck(PackedValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean specified = false;
        // Both halves are compared, sign bits cleared, with the packed NaN pair that marks an unspecified value
        switch (this.kind) {
            case 0:
                // Masking with 0x7fffffff per half makes either sign of that marker count as
                // unspecified.
                return (0x7fffffff7fffffffL & this.source.getPacked()) != 9205357640488583168L ? true : specified;
            default:
                return (0x7fffffff7fffffffL & this.source.getPacked()) != 9205357640488583168L ? true : specified;
        }
    }
}
