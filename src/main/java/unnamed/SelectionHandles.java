package unnamed;

public abstract class SelectionHandles {
    public static final Logger TAG = new Logger("SelectionHandleInfo");

    // The argument packs two floats (high and low 32 bits); the low one is lowered by 1.
    public static final long decrementLowFloat(long offset) {
        // The high float's bits pass through unchanged; a low half of 5.0f becomes 4.0f.
        long highBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)));
        int lowBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 4294967295L)) - 1.0f);
        // The mask stops sign extension of a negative int from overwriting the high half.
        return (4294967295L & lowBits) | (highBits << 32);
    }
}
