/*
 * Cancellation handle for one entry of a SlotBuffer. cancel locks the buffer and checks that the
 * stored index has not fallen behind the oldest index and that the slot still holds this handle.
 * If both hold, it marks the slot empty and compacts the buffer.
 */
package unnamed;

public final class SlotCleanup implements Cancellable {
    public final SlotBuffer buffer;
    public final long index;
    public final Object key;
    public final SlotContinuation slot;

    public SlotCleanup(SlotBuffer buffer, long index, Object key, SlotContinuation slot) {
        this.buffer = buffer;
        this.index = index;
        this.key = key;
        this.slot = slot;
    }

    @Override
    public final void cancel() {
        SlotBuffer slotBuffer = this.buffer;
        synchronized (slotBuffer) {
            long index = this.index;
            if (index >= slotBuffer.oldestIndex()) {
                Object[] slots = slotBuffer.slots;
                slots.getClass();
                // Masking with length - 1 wraps the index onto the array; for example, index 19 in
                // 16 slots maps to 3. The identity check leaves alone a slot that another entry
                // now uses.
                if (slots[((int) index) & (slots.length - 1)] == this) {
                    BlendModeNames.clearSlot(slots, index, BlendModeNames.EMPTY_MARKER);
                    slotBuffer.compact();
                }
            }
        }
    }
}
