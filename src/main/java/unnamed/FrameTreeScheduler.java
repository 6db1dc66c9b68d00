/*
 * Keeps a flat array of node rectangles, three longs per entry: a packed top-left, a packed
 * bottom-right, and metadata whose low 25 bits hold the node id. It reports changed rectangles to
 * registered bounds callbacks. computeLayout walks a node's coordinator chain to get exact bounds,
 * while updateNode takes a cheaper path that adds the node's offset to its parent's stored entry.
 * The update and removal methods set treeDirty or layoutDirty, and flush, posted to the
 * main-thread handler by scheduleFlush, consumes those flags. Offsets pack x in the high 32 bits
 * and y in the low 32, and 0x7FFFFFFF7FFFFFFF means the offset is unknown.
 */
package unnamed;

public final class FrameTreeScheduler {
    /**
     * Starts with room for 64 entries of three longs; flush swaps items and spare when it compacts
     * the list.
     */
    public final RectList spatialIndex = new RectList();
    /**
     * Holds the bounds callbacks keyed by node id, the global callbacks, the next deadline, and
     * the window position, screen position and matrix passed to every dispatch.
     */
    public final BoundsCallbackRegistry nodeSet = new BoundsCallbackRegistry();
    /**
     * Each element's get() is called at the start of a flush whose tree was dirty; the results are
     * discarded.
     */
    public final CallbackList callbackList = new CallbackList();
    /**
     * Deadline of the flush currently posted, compared in scheduleFlush to decide whether to
     * repost; it is -1 before any post.
     */
    public long pendingDeadline = -1L;
    /**
     * When set, flush passes every per-id callback to registry.dispatch, not only those of flagged
     * entries.
     */
    public boolean flushRequested;
    /**
     * Set whenever an entry is added, moved or flagged, so that flush runs the flagged entries'
     * callbacks.
     */
    public boolean treeDirty;
    /**
     * Set by removeNode so that the next flush compacts removed entries out of the array.
     */
    public boolean layoutDirty;
    /**
     * The runnable currently posted to the main-thread handler, or null; it is cancelled before a
     * flush runs or a new post is made.
     */
    public Runnable scheduledFlush;
    public final ActionLambda flushRunnable = new ActionLambda(this, (byte) 11);
    /**
     * Reused by every computeLayout call; its edges are copied into ints before recursing, because
     * the children overwrite it.
     */
    public final FloatRect scratchRect = new FloatRect();

    public FrameTreeScheduler() {
        spatialIndex.items = new long[192];
        spatialIndex.spare = new long[192];
    }

    /**
     * True when the coordinator has a layer whose matrix is not the identity. Positions then
     * cannot be found by plain addition, so callers fall back to computeLayout or to the unknown
     * sentinel.
     */
    public static boolean hasNonEmptyOutline(LookaheadContext lookaheadContext) {
        NodeLayer layer = lookaheadContext.layer;
        return layer != null && !MathUtils.isIdentity(((RenderLayer) layer).getMatrix());
    }

    /**
     * Sums the positions of the coordinators from chain.outer up to, but not including,
     * chain.inner. Example: an outer coordinator at (5,0) wrapping one at (0,7), followed by
     * inner, gives (5,7). Any transformed coordinator on the way yields the unknown sentinel.
     */
    public static long computeSubtreeBounds(LayoutTreeNode node) {
        NodeChain chain = node.chain;
        LookaheadContext inner = chain.inner;
        long offset = 0L;
        for (LookaheadContext coordinator = chain.outer; coordinator != null && coordinator != inner; coordinator = coordinator.wrapped) {
            if (hasNonEmptyOutline(coordinator)) return 0x7FFFFFFF7FFFFFFFL;
            offset = IntOffsets.plus(offset, coordinator.position);
        }
        return offset;
    }

    /**
     * Clears needsFullUpdate down the subtree, refreshing each node's offsetFromRoot when it is
     * marked dirty. Descent stops at three kinds of node: one already cleared, one whose inner
     * coordinator is transformed (which keeps its flag), and one whose offset is unknown.
     */
    public static void updateSubtreeBounds(LayoutTreeNode node) {
        NodeChain chain = node.chain;
        if (!node.needsFullUpdate || hasNonEmptyOutline(chain.inner)) return;
        node.needsFullUpdate = false;
        if (node.offsetFromRootDirty) {
            node.offsetFromRoot = computeSubtreeBounds(node);
            node.offsetFromRootDirty = false;
        }
        // Children of a node with an unknown offset keep their full-update flag.
        if (IntOffsets.isEqual(node.offsetFromRoot, 0x7FFFFFFF7FFFFFFFL)) return;
        InputHandlerQueue children = node.getChildren();
        Object[] content = children.items;
        int count = children.size;
        for (int i = 0; i < count; i++) updateSubtreeBounds((LayoutTreeNode) content[i]);
    }

    /**
     * Scans the entries linearly for the node's id and returns that entry's packed top-left. A
     * missing entry, or a top-left of Long.MAX_VALUE, gives the unknown sentinel.
     */
    public final long getCachedBounds(LayoutTreeNode node) {
        int id = node.id & 0x1FFFFFF;
        RectList rectList = spatialIndex;
        long[] data = (long[]) rectList.items;
        int count = rectList.size;
        // Both bounds are checked so that i + 2 never indexes past the array.
        for (int i = 0; i < data.length - 2 && i < count; i += 3) {
            if (((int) data[i + 2] & 0x1FFFFFF) == id) {
                long topLeft = data[i];
                if (topLeft == Long.MAX_VALUE) return 0x7FFFFFFF7FFFFFFFL;
                return (int) topLeft & 0xFFFFFFFFL | ((long) (int) (topLeft >> 32)) << 32;
            }
        }
        return 0x7FFFFFFF7FFFFFFFL;
    }

    /**
     * Computes the node's rectangle exactly. It starts from (0,0,w,h), then for each coordinator
     * from chain.inner outward via wrappedBy it maps the rectangle through any non-identity layer
     * matrix and translates it by the coordinator's position. It marks the node as needing a full
     * update and its lastOffset as unknown, so updateNode keeps redoing this path until
     * updateSubtreeBounds clears the flag. It then rewrites or inserts the entry and recurses into
     * every attached child.
     */
    public final void computeLayout(LayoutTreeNode node) {
        node.needsFullUpdate = true;
        node.lastOffset = 0x7FFFFFFF7FFFFFFFL;
        NodeChain chain = node.chain;
        LookaheadContext inner = chain.inner;
        MeasuredItem measured = node.delegate.measured;
        int w = measured.getWidth();
        int h = measured.getHeight();
        FloatRect rect = this.scratchRect;
        rect.left = 0f;
        rect.top = 0f;
        rect.right = (float) w;
        rect.bottom = (float) h;
        // Example: w=100 and h=50, with one coordinator that has no layer, sits at position
        // (10,20) and has no wrappedBy, give the rectangle (10,20)-(110,70).
        LookaheadContext coordinator = inner;
        while (coordinator != null) {
            LayoutTreeNode owner = coordinator.layoutNode;
            // The node's own flag was just set, so only an ancestor's inner coordinator can supply
            // a cached position and end the walk early.
            if (coordinator == owner.chain.inner && !owner.needsFullUpdate) {
                long cached = getCachedBounds(owner);
                if (!IntOffsets.isEqual(cached, 0x7FFFFFFF7FFFFFFFL)) {
                    // A cached ancestor position already includes everything above it
                    float cachedX = (float) (int) (cached >> 32);
                    float cachedY = (float) (int) (cached & 0xFFFFFFFFL);
                    // translate takes both floats' raw bits in one long, x in the high half and y
                    // in the low half, matching the layout of the int offsets.
                    rect.translate(((long) Float.floatToRawIntBits(cachedY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(cachedX) << 32));
                    break;
                }
            }
            NodeLayer layer = coordinator.layer;
            if (layer != null) {
                float[] matrix = ((RenderLayer) layer).getMatrix();
                if (!MathUtils.isIdentity(matrix)) MatrixOps.mapRect(matrix, rect);
            }
            long position = coordinator.position;
            float positionX = (float) (int) (position >> 32);
            float positionY = (float) (int) (position & 0xFFFFFFFFL);
            rect.translate(((long) Float.floatToRawIntBits(positionY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(positionX) << 32));
            coordinator = coordinator.wrappedBy;
        }
        // Float edges are truncated toward zero.
        int left = (int) rect.left;
        int top = (int) rect.top;
        int right = (int) rect.right;
        int bottom = (int) rect.bottom;
        int nodeId = node.id;
        // A found entry is rewritten at its current index; if the flag is set but no entry
        // matches, control falls through and a new entry is inserted.
        boolean wasInserted = node.inRectList;
        node.inRectList = true;
        RectList rectList = spatialIndex;
        if (wasInserted) {
            int id = nodeId & 0x1FFFFFF;
            long[] data = (long[]) rectList.items;
            int count = rectList.size;
            for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                long meta = data[i + 2];
                if (((int) meta & 0x1FFFFFF) == id) {
                    data[i] = ((long) left << 32) | ((long) top & 0xFFFFFFFFL);
                    data[i + 1] = ((long) right << 32) | ((long) bottom & 0xFFFFFFFFL);
                    // Copies bit 63 of the metadata into bit 60, the bit flush reads to choose
                    // which entries get their callbacks.
                    data[i + 2] = (meta >> 63 & 1L) << 60 | meta;
                    this.treeDirty = true;
                    InputHandlerQueue children = node.getChildren();
                    Object[] content = children.items;
                    int childCount = children.size;
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        LayoutTreeNode child = (LayoutTreeNode) content[childIndex];
                        // Every attached child is recomputed as well, whether or not it moved.
                        if (child.isAttached()) computeLayout(child);
                    }
                    return;
                }
            }
        }
        LayoutTreeNode parent = node.getParent();
        // A parent id of -1 marks a node with no parent.
        int parentId = parent != null ? parent.id : -1;
        boolean hasFocusTarget = chain.has(1024);
        boolean hasPointerInput = chain.has(16);
        // Records whether any bounds callback is registered for this id at the moment of
        // insertion.
        boolean hasCallbacks = nodeSet.callbacksById.containsKey(nodeId);
        RectList.insertWithDefaults(rectList, nodeId, left, top, right, bottom, parentId, hasFocusTarget, hasPointerInput, hasCallbacks, 512);
        this.treeDirty = true;
        InputHandlerQueue children = node.getChildren();
        Object[] content = children.items;
        int childCount = children.size;
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            LayoutTreeNode child = (LayoutTreeNode) content[childIndex];
            if (child.isAttached()) computeLayout(child);
        }
    }

    /**
     * Flags the node's entry for callback dispatch and marks the tree dirty. A flush is scheduled
     * even when the node has no entry.
     */
    public final void invalidateNode(LayoutTreeNode node) {
        if (node.inRectList) {
            treeDirty = true;
            int id = node.id & 0x1FFFFFF;
            RectList rectList = spatialIndex;
            long[] data = (long[]) rectList.items;
            int count = rectList.size;
            for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                long meta = data[i + 2];
                if (((int) meta & 0x1FFFFFF) == id) {
                    // Same copy of bit 63 into bit 60 as in computeLayout.
                    data[i + 2] = (meta >> 63 & 1L) << 60 | meta;
                    break;
                }
            }
        }
        scheduleFlush();
    }

    /**
     * Takes the cheap path when the parent's offset is known and no transform is involved. The
     * entry's top-left is then the parent's stored top-left plus the node's offset, and its size
     * is the node's measured size. If offset and size are unchanged the write is skipped unless
     * force is set. A moved entry passes its delta to offsetChildren. lastSize and lastOffset keep
     * what was written for the next comparison.
     */
    public final void updateNode(LayoutTreeNode node, boolean force) {
        if (!node.isAttached()) return;
        NodeChain chain = node.chain;
        LayoutTreeNode parent = node.getParent();
        long parentOffset;
        // The parent offset is 0 at the root and unknown while the parent awaits a full update.
        // Otherwise it is the parent's offsetFromRoot, recomputed first if marked dirty.
        if (parent == null) {
            parentOffset = 0L;
        } else if (parent.needsFullUpdate) {
            parentOffset = 0x7FFFFFFF7FFFFFFFL;
        } else {
            if (parent.offsetFromRootDirty) {
                parent.offsetFromRootDirty = false;
                parent.offsetFromRoot = computeSubtreeBounds(parent);
            }
            parentOffset = parent.offsetFromRoot;
        }
        LookaheadContext inner = chain.inner;
        // An unknown parent offset or a transformed inner coordinator cannot be handled by
        // addition, so the exact walk is used instead.
        if (IntOffsets.isEqual(parentOffset, 0x7FFFFFFF7FFFFFFFL) || hasNonEmptyOutline(inner)) {
            computeLayout(node);
            return;
        }
        // updateSubtreeBounds clears the full-update flag that computeLayout just set, so later
        // calls can take the cheap path.
        if (node.needsFullUpdate) {
            computeLayout(node);
            updateSubtreeBounds(node);
            return;
        }
        // Example: parentOffset (4,6) and inner.position (10,20) give offset (14,26); a 100x50
        // size packs as (100<<32)|50.
        long offset = IntOffsets.plus(parentOffset, inner.position);
        MeasuredItem measured = node.delegate.measured;
        int w = measured.getWidth();
        int h = measured.getHeight();
        long size = (((long) w) << 32) | ((long) h & 0xFFFFFFFFL);
        int nodeId = node.id;
        boolean wasInserted = node.inRectList;
        RectList rectList = spatialIndex;
        if (wasInserted) {
            // Example: the same offset and size as the previous call, with force false, skip the
            // write and leave treeDirty as it was.
            if (force || !IntOffsets.isEqual(offset, node.lastOffset) || !IntSizes.isEqual(size, node.lastSize)) {
                if (parent == null) {
                    int left = (int) (offset >> 32);
                    int top = (int) (offset & 0xFFFFFFFFL);
                    int right = left + w;
                    int bottom = top + h;
                    int id = nodeId & 0x1FFFFFF;
                    long[] data = (long[]) rectList.items;
                    int count = rectList.size;
                    for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                        long meta = data[i + 2];
                        if (((int) meta & 0x1FFFFFF) == id) {
                            long old = data[i];
                            int oldLeft = (int) (old >> 32);
                            int oldTop = (int) (old & 0xFFFFFFFFL);
                            data[i] = ((long) left << 32) | ((long) top & 0xFFFFFFFFL);
                            data[i + 1] = ((long) right << 32) | ((long) bottom & 0xFFFFFFFFL);
                            data[i + 2] = (meta >> 63 & 1L) << 60 | meta;
                            int dx = left - oldLeft;
                            int dy = top - oldTop;
                            // The mask clears bits 25 to 49 of the metadata and places the index
                            // just past this entry there, before handing it to offsetChildren with
                            // the delta. Example: a move from (10,20) to (15,20) passes dx=5,
                            // dy=0.
                            if (dx != 0 | dy != 0) rectList.offsetChildren(meta & ~0x3fffffe000000L | (long) (i + 3 & 0x1FFFFFF) << 25, dx, dy);
                            break;
                        }
                    }
                } else {
                    int parentId = parent.id;
                    int x = (int) (offset >> 32);
                    int y = (int) (offset & 0xFFFFFFFFL);
                    int left = x;
                    int top = y;
                    int right = x + w;
                    int bottom = y + h;
                    int id = nodeId & 0x1FFFFFF;
                    long[] data = (long[]) rectList.items;
                    int count = rectList.size;
                    int parentIndex = -1;
                    for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                        if (((int) data[i + 2] & 0x1FFFFFF) == parentId) {
                            parentIndex = i;
                            break;
                        }
                    }
                    // If the parent has no entry, nothing is written here, but treeDirty, lastSize
                    // and lastOffset are still set below.
                    if (parentIndex >= 0) {
                        long parentTopLeft = data[parentIndex];
                        int parentX = (int) (parentTopLeft >> 32);
                        int parentY = (int) (parentTopLeft & 0xFFFFFFFFL);
                        // Example: a parent entry at (100,200) and offset (14,26) place the child
                        // at (114,226).
                        left += parentX;
                        top += parentY;
                        right += parentX;
                        bottom += parentY;
                        // Children are stored after their parent, so the search continues from there
                        for (int j = parentIndex + 3; j < data.length - 2 && j < count; j += 3) {
                            long meta = data[j + 2];
                            if (((int) meta & 0x1FFFFFF) == id) {
                                long old = data[j];
                                int oldLeft = (int) (old >> 32);
                                int oldTop = (int) (old & 0xFFFFFFFFL);
                                int dx = left - oldLeft;
                                int dy = top - oldTop;
                                data[j] = ((long) left << 32) | ((long) top & 0xFFFFFFFFL);
                                data[j + 1] = ((long) right << 32) | ((long) bottom & 0xFFFFFFFFL);
                                data[j + 2] = meta | (meta >> 63 & 1L) << 60;
                                if (dx != 0 || dy != 0) {
                                    rectList.offsetChildren(meta & ~0x3fffffe000000L | (long) ((j + 3) & 0x1FFFFFF) << 25, dx, dy);
                                }
                                break;
                            }
                        }
                    }
                }
                treeDirty = true;
            }
        } else {
            node.inRectList = true;
            boolean hasFocusTarget = chain.has(1024);
            boolean hasPointerInput = chain.has(16);
            boolean hasCallbacks = nodeSet.callbacksById.containsKey(nodeId);
            if (parent != null) {
                int parentId = parent.id;
                int x = (int) (offset >> 32);
                int y = (int) (offset & 0xFFFFFFFFL);
                int left = x;
                int top = y;
                long[] data = (long[]) rectList.items;
                int count = rectList.size;
                int parentIndex = -1;
                for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                    if (((int) data[i + 2] & 0x1FFFFFF) == parentId) {
                        parentIndex = i;
                        break;
                    }
                }
                if (parentIndex >= 0) {
                    left += (int) (data[parentIndex] >> 32);
                    top += (int) (data[parentIndex] & 0xFFFFFFFFL);
                    // The entry goes directly after the parent's entry, where the forward search
                    // from the parent expects it.
                    rectList.insertAfter(nodeId & 0x1FFFFFF, left, top, left + w, top + h, parentId, hasFocusTarget, hasPointerInput, hasCallbacks, parentIndex);
                } else {
                    // With no parent entry to offset from, the full path computes and inserts it.
                    computeLayout(node);
                    return;
                }
            } else {
                int x = (int) (offset >> 32);
                int y = (int) (offset & 0xFFFFFFFFL);
                // A root entry uses its offset directly as coordinates, with parent id 0.
                RectList.insertWithDefaults(rectList, nodeId, x, y, x + w, y + h, 0, hasFocusTarget, hasPointerInput, hasCallbacks, 544);
            }
            treeDirty = true;
        }
        // The early returns skip these lines, so after computeLayout lastOffset stays unknown and
        // the next call cannot match it.
        node.lastSize = size;
        node.lastOffset = offset;
    }

    /**
     * Blanks the entry in place with -1 coordinates and the removed marker rather than shifting
     * the array; flush drops such entries once layoutDirty is set. A node with no entry is
     * ignored.
     */
    public final void removeNode(LayoutTreeNode node) {
        if (!node.inRectList) return;
        int id = node.id & 0x1FFFFFF;
        RectList rectList = spatialIndex;
        long[] data = (long[]) rectList.items;
        int count = rectList.size;
        for (int i = 0; i < data.length - 2 && i < count; i += 3) {
            if (((int) data[i + 2] & 0x1FFFFFF) == id) {
                data[i] = -1L;
                data[i + 1] = -1L;
                data[i + 2] = RectListMeta.removed;
                break;
            }
        }
        node.inRectList = false;
        treeDirty = true;
        layoutDirty = true;
    }

    /**
     * Runs the pending work in a fixed order. It cancels any posted flush, dispatches flagged
     * entries' callbacks, dispatches all per-id callbacks if requested, refreshes the global
     * callbacks, compacts removed entries, and then handles the callback deadline. needsUpdate is
     * captured before treeDirty and flushRequested are cleared, so the global callbacks run when
     * either flag was set.
     */
    public final void flush() {
        Runnable scheduled = scheduledFlush;
        if (scheduled != null) {
            MainThread.handler.removeCallbacks(scheduled);
            scheduledFlush = null;
        }
        // One timestamp is shared by every dispatch in this flush.
        long now = System.currentTimeMillis();
        BoundsCallbackRegistry registry = nodeSet;
        boolean needsUpdate = treeDirty | flushRequested;
        RectList rectList = spatialIndex;
        if (treeDirty) {
            treeDirty = false;
            CallbackList callbacks = callbackList;
            Object[] content = callbacks.items;
            int count = callbacks.size;
            for (int i = 0; i < count; i++) {
                ((ValueProvider) content[i]).get();
            }
            long[] data = (long[]) rectList.items;
            int size = rectList.size;
            // Only entries with bit 60 set have their id's callback chain run, in array order.
            for (int i = 0; i < data.length - 2 && i < size; i += 3) {
                long meta = data[i + 2];
                boolean needsDispatch = ((int) (meta >> 60) & 1) != 0;
                if (needsDispatch) {
                    long topLeft = data[i];
                    long bottomRight = data[i + 1];
                    int id = (int) meta & 0x1FFFFFF;
                    BoundsCallback callback = (BoundsCallback) registry.callbacksById.get(id);
                    while (callback != null) {
                        BoundsCallback next = callback.next;
                        long lastInvokeTime = callback.lastInvokeTime;
                        long elapsed = now - lastInvokeTime;
                        // Example: now=5000 and lastInvokeTime=4990 give elapsed 10, so the
                        // callback runs. now minus Long.MIN_VALUE overflows to a negative number,
                        // so a never-invoked callback is checked for separately. The bounds are
                        // stored even when the callback is not invoked.
                        boolean shouldInvoke = (elapsed >= 0) || (lastInvokeTime == Long.MIN_VALUE);
                        callback.topLeft = topLeft;
                        callback.bottomRight = bottomRight;
                        if (shouldInvoke) {
                            callback.lastInvokeTime = now;
                            callback.invoke(topLeft, bottomRight, registry.positionInWindow, registry.positionOnScreen, registry.matrix);
                        }
                        callback = next;
                    }
                }
            }
            long[] entries = (long[]) rectList.items;
            int entryCount = rectList.size;
            for (int i = 0; i < entries.length - 2 && i < entryCount; i += 3) {
                // Clears bit 60 on every entry so the next flush does not dispatch the same
                // entries again.
                entries[i + 2] &= 0xEFFFFFFFFFFFFFFFL;
            }
        }
        if (flushRequested) {
            flushRequested = false;
            long positionInWindow = registry.positionInWindow;
            long positionOnScreen = registry.positionOnScreen;
            float[] matrix = registry.matrix;
            // Walks the map's metadata words, each holding eight one-byte slot markers. A marker
            // below 128 means the value at index group*8+slot is read.
            IntKeyMap callbacksById = registry.callbacksById;
            Object[] content = callbacksById.values;
            long[] metadata = callbacksById.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Groups for which this test equals the high-bit mask are skipped without
                    // reading their slots.
                    if (((~word << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // span is 8, except on the last group (group == lastGroup), where it is 7.
                        int span = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < span; slot++) {
                            if ((word & 255) < 128) {
                                BoundsCallback callback = (BoundsCallback) content[(group << 3) + slot];
                                while (callback != null) {
                                    registry.dispatch(callback, positionInWindow, positionOnScreen, matrix, now);
                                    callback = callback.next;
                                }
                            }
                            word >>= 8;
                        }
                        if (span != 8) break;
                    }
                    if (group == lastGroup) break;
                    group++;
                }
            }
        }
        if (needsUpdate) {
            long positionInWindow = registry.positionInWindow;
            long positionOnScreen = registry.positionOnScreen;
            float[] matrix = registry.matrix;
            // Each global callback gets its node's cached top-left from the owner's scheduler,
            // plus the node's lastSize. Example: top-left (10,20) and size 100x50 give
            // bottom-right (110,70).
            BoundsCallback head = registry.globalCallbacks;
            while (head != null) {
                LayoutTreeNode node = ColorUtils.requireNode(head.modifierNode);
                OwnerView owner = (OwnerView) Owners.require(node);
                long topLeft = owner.getRectManager().getCachedBounds(node);
                long size = node.lastSize;
                int left = (int) (topLeft >> 32);
                int top = (int) (topLeft & 0xFFFFFFFFL);
                int width = (int) (size >> 32);
                int height = (int) (size & 0xFFFFFFFFL);
                head.topLeft = topLeft;
                head.bottomRight = (((long) (left + width)) << 32) | ((long) (top + height) & 0xFFFFFFFFL);
                registry.dispatch(head, positionInWindow, positionOnScreen, matrix, now);
                head = head.next;
            }
        }
        if (layoutDirty) {
            layoutDirty = false;
            // Compact the list by dropping removed entries into the spare buffer, then swap buffers
            long[] src = (long[]) rectList.items;
            int count = rectList.size;
            long[] dst = (long[]) rectList.spare;
            int si = 0;
            int di = 0;
            // Removed entries are recognized by the exact removed marker in their metadata; kept
            // entries stay in their original order.
            while (si < src.length - 2 && di < dst.length - 2 && si < count) {
                if (src[si + 2] != RectListMeta.removed) {
                    dst[di] = src[si];
                    dst[di + 1] = src[si + 1];
                    dst[di + 2] = src[si + 2];
                    di += 3;
                }
                si += 3;
            }
            rectList.size = di;
            rectList.items = dst;
            rectList.spare = src;
        }
        long nextDeadline = registry.nextDeadline;
        // A deadline of -1 also passes this test, so a missing deadline is simply reset to -1
        // again.
        if (nextDeadline <= now) {
            IntKeyMap callbacksById = registry.callbacksById;
            Object[] content = callbacksById.values;
            long[] metadata = callbacksById.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if (((~word << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int span = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < span; slot++) {
                            if ((word & 255) < 128) {
                                BoundsCallback callback = (BoundsCallback) content[(group << 3) + slot];
                                while (callback != null) {
                                    callback = callback.next;
                                }
                            }
                            word >>= 8;
                        }
                        if (span != 8) break;
                    }
                    if (group == lastGroup) break;
                    group++;
                }
            }
            BoundsCallback head = registry.globalCallbacks;
            while (head != null) {
                head = head.next;
            }
            // The local copy is reset as well, so no follow-up flush is scheduled below.
            nextDeadline = -1L;
            registry.nextDeadline = -1L;
        }
        // A deadline still in the future keeps flushes coming through scheduleFlush.
        if (nextDeadline > 0) {
            scheduleFlush();
        }
    }

    /**
     * Posts flushRunnable on the main-thread handler at least 16 ms ahead, or at
     * nodeSet.nextDeadline if that is later. Any earlier post from here is cancelled first, so
     * this method leaves at most one flush queued.
     */
    public final void scheduleFlush() {
        boolean hasPending = scheduledFlush != null;
        long nextDeadline = nodeSet.nextDeadline;
        // For example, nextDeadline -1 with a pending post keeps that post. nextDeadline 1000 equal
        // to pendingDeadline, with a pending post, also keeps it. Every other case posts again.
        boolean needsReschedule = nextDeadline < 0 ? hasPending : (pendingDeadline == nextDeadline ? hasPending : false);
        // When needsReschedule is true the existing post stands and nothing new is posted.
        if (needsReschedule) return;
        if (hasPending) {
            MainThread.handler.removeCallbacks(scheduledFlush);
        }
        long now = System.currentTimeMillis();
        // With now=5000 and nextDeadline=-1 the deadline is 5016, a 16 ms delay. With
        // nextDeadline=5100 the delay is 100 ms.
        long deadline = Math.max(nextDeadline, 16L + now);
        pendingDeadline = deadline;
        long delay = deadline - now;
        Runnable runnable = flushRunnable;
        MainThread.handler.postDelayed(runnable, delay);
        // Recorded so that flush, or the next call here, can cancel this post.
        scheduledFlush = runnable;
    }
}
