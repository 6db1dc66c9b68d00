/*
 * Reference-counted pin on an item: the first pin registers it in the owner's pinned list and pins
 * the parent currently held in parentState, and the release that brings the count back to zero
 * unregisters it and releases that same parent.
 */
package unnamed;

public final class PinnableItem {
    public final Object key;
    public final PinnableItemsOwner owner;
    public int index;
    public int pinCount;
    public final MutableState parentState;
    public boolean disposed;
    /**
     * Parent pinned at the first pin; release uses this field, not parentState, so a parent change
     * in between does not unbalance the parent's count.
     */
    public PinnableItem parentItem;

    public PinnableItem(Object key, PinnableItemsOwner owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        this.parentState = StateFactory.mutableStateOf(null);
    }

    public final PinnableItem pin() {
        if (this.disposed) {
            Errors.throwIllegalState("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.pinnedItems.add(this);
            PinnableItem parent = (PinnableItem) this.parentState.getValue();
            PinnableItem pinnedParent;
            if (parent != null) {
                pinnedParent = parent.pin();
            } else {
                pinnedParent = null;
            }
            this.parentItem = pinnedParent;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (this.disposed) {
            return;
        }
        if (this.pinCount <= 0) {
            Errors.throwIllegalState("Release should only be called once");
        }
        // Pinning twice and releasing once leaves pinCount at 1 and the item still in the pinned
        // list; after disposal, release returns silently while pin throws.
        int updatedPinCount = --this.pinCount;
        if (updatedPinCount == 0) {
            this.owner.pinnedItems.remove(this);
            PinnableItem parent = this.parentItem;
            if (parent != null) {
                parent.release();
            }
            this.parentItem = null;
        }
    }
}
