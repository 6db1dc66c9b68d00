package unnamed;

public abstract class SelectionHandles {
    public static final Logger TAG = new Logger("SelectionHandleInfo");

    // The argument packs two floats (high and low 32 bits); the low one is lowered by 1.
    public static final long decrementLowFloat(long j) {
        // The high float's bits pass through unchanged; a low half of 5.0f becomes 4.0f.
        long floatToRawIntBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)));
        int floatToRawIntBits2 = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f);
        // The mask stops sign extension of a negative int from overwriting the high half.
        return (4294967295L & floatToRawIntBits2) | (floatToRawIntBits << 32);
    }
}
