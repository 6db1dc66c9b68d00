/*
 * Wraps a placement result whose entries, size, rulers and width are read from the reader in
 * either kind; only commit differs. Kind 0 records a post-lookahead index, commits the writer,
 * sweeps the owner's precomposed slots to drop those no longer in use, then disposes from the
 * current index. Any other kind stores the current index, commits the writer and disposes only
 * when the root has no lookahead root.
 */
package unnamed;

import java.util.Map;

public final class PairedMapSource implements PlacementResult {
    public final byte kind;
    public final ColorOwner owner;
    public final int value;
    public final PlacementResult writer;
    public final PlacementResult reader;

    public PairedMapSource(PlacementResult reader, ColorOwner owner, int value, PlacementResult writer, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.writer = writer;
        this.reader = reader;
    }

    @Override
    public final Map entries() {
        switch (this.kind) {
            case 0:
                return reader.entries();
            default:
                return reader.entries();
        }
    }

    @Override
    public final void commit() {
        PlacementResult writer = this.writer;
        int value = this.value;
        ColorOwner owner = this.owner;
        switch (this.kind) {
            case 0:
                owner.postLookaheadIndex = value;
                writer.commit();
                InputHandlerQueue slotIds = owner.slotIds;
                PackedMap packedMap = owner.precomposedSlots;
                long[] metadata = packedMap.metadata;
                // The scan covers metadata words 0 through length-2; with a metadata array of
                // length 3, groups 0 and 1 are read and the final word is never examined.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // walk every occupied slot of the packed map, eight slots per metadata word
                    while (true) {
                        long word = metadata[group];
                        // A group is skipped only when each of its eight control bytes has its top
                        // bit set and its lowest bit clear; otherwise its bytes are inspected from
                        // the low end.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // This yields 7 for the last group (group equal to lastGroup gives ~0
                            // = -1, whose top bit is 1) and 8 for every earlier group.
                            int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // A control byte below 128 marks an occupied slot, found at index
                                // group*8+slot in keys and values.
                                if ((255 & word) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = packedMap.keys[index];
                                    SlotHolder slotHolder = (SlotHolder) packedMap.values[index];
                                    int slotIndex = slotIds.indexOf(key);
                                    // A slot survives only when its key sits in slotIds below
                                    // postLookaheadIndex; otherwise its slotIds entry, if any, is
                                    // blanked, its holder is deactivated only if the key was still
                                    // reusable, and the map entry is removed.
                                    if (slotIndex < 0 || slotIndex >= owner.postLookaheadIndex) {
                                        if (slotIndex >= 0) {
                                            slotIds.items[slotIndex] = BlendModeNames.EMPTY_SLOT;
                                        }
                                        if (owner.reusableKeys.remove(key)) {
                                            slotHolder.deactivate();
                                        }
                                        packedMap.removeValueAt(index);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the shortened last group leaves the loop here.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                owner.disposeFrom(owner.currentIndex);
                return;
            default:
                owner.currentIndex = value;
                writer.commit();
                if (owner.root.lookaheadRoot == null) {
                    owner.disposeFrom(owner.currentIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.reader.size();
            default:
                return this.reader.size();
        }
    }

    @Override
    public final UnaryAction rulers() {
        switch (this.kind) {
            case 0:
                return this.reader.rulers();
            default:
                return this.reader.rulers();
        }
    }

    @Override
    public final int width() {
        switch (this.kind) {
            case 0:
                return this.reader.width();
            default:
                return this.reader.width();
        }
    }
}
