/*
 * Read-only view over a range of a SourceList. It keeps the backing list, a start offset and a
 * length, checks bounds when built and on each get, and maps a slice index to a backing index by
 * adding the offset.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends BaseList {
    public final SourceList backingList;
    public final int offset;
    public final int sliceSize;

    public ListSlice(SourceList sourceList, int fromIndex, int toIndex) {
        super(0);
        this.backingList = sourceList;
        this.offset = fromIndex;
        ListChecks.checkRange(fromIndex, toIndex, sourceList.getSize());
        this.sliceSize = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.sliceSize;
    }

    @Override
    public final Object get(int index) {
        ListChecks.checkIndex(index, this.sliceSize);
        // A slice index i reads backing index offset + i; for example, offset 3 and index 2 read
        // element 5.
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListChecks.checkRange(fromIndex, toIndex, this.sliceSize);
        int offset = this.offset;
        // A nested slice points straight at the original backing list with the offsets added; for
        // example, a slice at offset 3 cut from 1 to 4 becomes backing range 4 to 7, so views
        // never stack.
        return new ListSlice(this.backingList, fromIndex + offset, offset + toIndex);
    }
}
