package unnamed;

import android.os.Handler;

/**
 * Keeps node bounds in a flat long array with three longs per entry: left/top packed, right/bottom
 * packed, and metadata with the id in its low 25 bits. Changes mark the tree dirty, and flush()
 * later dispatches bound callbacks on the main-thread handler.
 */
public final class FrameTreeScheduler {
    public final RectList spatialIndex = new RectList();
    public final BoundsCallbackRegistry nodeSet = new BoundsCallbackRegistry();
    public final CallbackList callbackList = new CallbackList();
    /**
     * -1 means no flush deadline is pending.
     */
    public long pendingDeadline = -1L;
    public boolean flushRequested;
    public boolean treeDirty;
    public boolean layoutDirty;
    public Runnable scheduledFlush;
    public final ActionLambda flushRunnable = new ActionLambda(this, (byte) 11);
    public final FloatRect scratchRect = new FloatRect();

    public FrameTreeScheduler() {
        // 192 longs hold 64 entries. Compaction copies into the spare array, so both arrays start
        // at the same size.
        spatialIndex.items = new long[192];
        spatialIndex.spare = new long[192];
    }

    /**
     * True when the coordinator has a layer whose matrix is not the identity. Such a transform
     * cannot be expressed as an integer offset.
     */
    public static boolean hasNonEmptyOutline(LookaheadContext lookaheadContext) {
        NodeLayer layer = lookaheadContext.layer;
        return layer != null && !MathUtils.isIdentity(((RenderLayer) layer).getMatrix());
    }

    /**
     * Sums integer positions from the outer coordinator up to, but not including, the inner one.
     * For example, (10,5) and (3,2) give (13,7). Any transformed coordinator makes the result the
     * unspecified sentinel.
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

    public static void updateSubtreeBounds(LayoutTreeNode node) {
        NodeChain chain = node.chain;
        // Stops at nodes that are already settled or whose inner coordinator is transformed. Those
        // nodes keep needsFullUpdate set.
        if (!node.needsFullUpdate || hasNonEmptyOutline(chain.inner)) return;
        node.needsFullUpdate = false;
        if (node.offsetFromRootDirty) {
            node.offsetFromRoot = computeSubtreeBounds(node);
            node.offsetFromRootDirty = false;
        }
        // An unknown offset makes the descendants' offsets unknown too, so they are not visited.
        if (IntOffsets.isEqual(node.offsetFromRoot, 0x7FFFFFFF7FFFFFFFL)) return;
        InputHandlerQueue children = node.getChildren();
        Object[] content = children.items;
        int count = children.size;
        for (int i = 0; i < count; i++) updateSubtreeBounds((LayoutTreeNode) content[i]);
    }

    /**
     * Linear scan over the entries by id. Returns the packed top-left word, with Long.MAX_VALUE
     * mapped to the sentinel. If the id is absent, the sentinel is returned.
     */
    public final long getCachedBounds(LayoutTreeNode node) {
        int id = node.id & 0x1FFFFFF;
        RectList rectList = spatialIndex;
        long[] data = (long[]) rectList.items;
        int count = rectList.size;
        // The stride is 3. The scan stops at size, or where fewer than three slots remain in the
        // array.
        for (int i = 0; i < data.length - 2 && i < count; i += 3) {
            if (((int) data[i + 2] & 0x1FFFFFF) == id) {
                long v = data[i];
                if (v == Long.MAX_VALUE) return 0x7FFFFFFF7FFFFFFFL;
                return (int) v & 0xFFFFFFFFL | ((long) (int) (v >> 32)) << 32;
            }
        }
        return 0x7FFFFFFF7FFFFFFFL;
    }

    /**
     * Full path. Maps the node's rect outward through every coordinator's matrix and offset until
     * it reaches the root or an ancestor with a cached position. It then updates or inserts the
     * entry and recurses into attached children. Setting lastOffset to the sentinel stops the next
     * updateNode from matching a stale offset.
     */
    public final void computeLayout(LayoutTreeNode node) {
        node.needsFullUpdate = true;
        node.lastOffset = 0x7FFFFFFF7FFFFFFFL;
        NodeChain chain = node.chain;
        LookaheadContext lookaheadContext = chain.inner;
        MeasuredItem measured = node.delegate.measured;
        int w = measured.getWidth();
        int h = measured.getHeight();
        FloatRect rect = this.scratchRect;
        rect.left = 0f;
        rect.top = 0f;
        rect.right = (float) w;
        rect.bottom = (float) h;
        LookaheadContext coordinator = lookaheadContext;
        while (coordinator != null) {
            LayoutTreeNode owner = coordinator.layoutNode;
            // Only the inner coordinator of a settled owner has an entry that can be reused.
            if (coordinator == owner.chain.inner && !owner.needsFullUpdate) {
                long cached = getCachedBounds(owner);
                if (!IntOffsets.isEqual(cached, 0x7FFFFFFF7FFFFFFFL)) {
                    // A cached ancestor position already includes everything above it
                    float fx = (float) (int) (cached >> 32);
                    float fy = (float) (int) (cached & 0xFFFFFFFFL);
                    // translate takes the float bits of x in the high 32 bits and y in the low 32.
                    // A cached (4,7) becomes 4f and 7f.
                    rect.translate(((long) Float.floatToRawIntBits(fy) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(fx) << 32));
                    break;
                }
            }
            NodeLayer layer = coordinator.layer;
            if (layer != null) {
                float[] corners = ((RenderLayer) layer).getMatrix();
                if (!MathUtils.isIdentity(corners)) MatrixOps.mapRect(corners, rect);
            }
            long off = coordinator.position;
            float offFx = (float) (int) (off >> 32);
            float offFy = (float) (int) (off & 0xFFFFFFFFL);
            rect.translate(((long) Float.floatToRawIntBits(offFy) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(offFx) << 32));
            coordinator = coordinator.wrappedBy;
        }
        // The casts truncate toward zero.
        int left = (int) rect.left;
        int top = (int) rect.top;
        int right = (int) rect.right;
        int bottom = (int) rect.bottom;
        int packed = node.id;
        boolean wasInserted = node.inRectList;
        node.inRectList = true;
        RectList rectList = spatialIndex;
        if (wasInserted) {
            int id = packed & 0x1FFFFFF;
            long[] data = (long[]) rectList.items;
            int count = rectList.size;
            for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                long meta = data[i + 2];
                if (((int) meta & 0x1FFFFFF) == id) {
                    data[i] = ((long) left << 32) | ((long) top & 0xFFFFFFFFL);
                    data[i + 1] = ((long) right << 32) | ((long) bottom & 0xFFFFFFFFL);
                    // Copies bit 63 into bit 60. flush() dispatches callbacks only for entries
                    // with bit 60 set, then clears it.
                    data[i + 2] = (meta >> 63 & 1L) << 60 | meta;
                    this.treeDirty = true;
                    InputHandlerQueue cq = node.getChildren();
                    Object[] content = cq.items;
                    int cc = cq.size;
                    for (int ci = 0; ci < cc; ci++) {
                        LayoutTreeNode child = (LayoutTreeNode) content[ci];
                        if (child.isAttached()) computeLayout(child);
                    }
                    return;
                }
            }
        }
        LayoutTreeNode parent = node.getParent();
        int ph = parent != null ? parent.id : -1;
        boolean orSize = chain.has(1024);
        boolean ffVel = chain.has(16);
        // True when callbacks are registered for this id.
        boolean keepDir = nodeSet.callbacksById.containsKey(packed);
        RectList.insertWithDefaults(rectList, packed, left, top, right, bottom, ph, orSize, ffVel, keepDir, 512);
        this.treeDirty = true;
        InputHandlerQueue cq = node.getChildren();
        Object[] content = cq.items;
        int cc = cq.size;
        for (int ci = 0; ci < cc; ci++) {
            LayoutTreeNode child = (LayoutTreeNode) content[ci];
            if (child.isAttached()) computeLayout(child);
        }
    }

    /**
     * Flags the entry for callback dispatch without moving it. A flush is scheduled even when the
     * node has no entry.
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
                    data[i + 2] = (meta >> 63 & 1L) << 60 | meta;
                    break;
                }
            }
        }
        scheduleFlush();
    }

    /**
     * Incremental path. When the parent's offset from the root is known and this node has no
     * transform, the position is that offset plus the node's own position. Otherwise it falls back
     * to computeLayout.
     */
    public final void updateNode(LayoutTreeNode node, boolean force) {
        if (!node.isAttached()) return;
        NodeChain chain = node.chain;
        LayoutTreeNode parent = node.getParent();
        long parentBounds;
        if (parent == null) {
            parentBounds = 0L;
        } else if (parent.needsFullUpdate) {
            parentBounds = 0x7FFFFFFF7FFFFFFFL;
        } else {
            if (parent.offsetFromRootDirty) {
                parent.offsetFromRootDirty = false;
                parent.offsetFromRoot = computeSubtreeBounds(parent);
            }
            parentBounds = parent.offsetFromRoot;
        }
        LookaheadContext lookaheadContext = chain.inner;
        if (IntOffsets.isEqual(parentBounds, 0x7FFFFFFF7FFFFFFFL) || hasNonEmptyOutline(lookaheadContext)) {
            computeLayout(node);
            return;
        }
        // Once a full pass succeeds, the whole subtree is settled so later calls can take the fast
        // path.
        if (node.needsFullUpdate) {
            computeLayout(node);
            updateSubtreeBounds(node);
            return;
        }
        long localBounds = IntOffsets.plus(parentBounds, lookaheadContext.position);
        MeasuredItem measured = node.delegate.measured;
        int w = measured.getWidth();
        int h = measured.getHeight();
        // For example, w=100 and h=40 pack to 0x0000006400000028.
        long wh = (((long) w) << 32) | ((long) h & 0xFFFFFFFFL);
        int packed = node.id;
        boolean wasInserted = node.inRectList;
        RectList rectList = spatialIndex;
        if (wasInserted) {
            // With force false and the same offset and size, nothing is written and treeDirty
            // stays unchanged.
            if (force || !IntOffsets.isEqual(localBounds, node.lastOffset) || !IntSizes.isEqual(wh, node.lastSize)) {
                if (parent == null) {
                    int left = (int) (localBounds >> 32);
                    int top = (int) (localBounds & 0xFFFFFFFFL);
                    int right = left + w;
                    int bottom = top + h;
                    int id = packed & 0x1FFFFFF;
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
                            // Replaces metadata bits 25 to 49 with the index just after this
                            // entry, then shifts the children by the same delta.
                            if (dx != 0 | dy != 0) rectList.offsetChildren(meta & ~0x3fffffe000000L | (long) (i + 3 & 0x1FFFFFF) << 25, dx, dy);
                            break;
                        }
                    }
                } else {
                    int parentHash = parent.id;
                    int dx = (int) (localBounds >> 32);
                    int dy = (int) (localBounds & 0xFFFFFFFFL);
                    int left = dx;
                    int top = dy;
                    int right = dx + w;
                    int bottom = dy + h;
                    int id = packed & 0x1FFFFFF;
                    long[] data = (long[]) rectList.items;
                    int count = rectList.size;
                    int pOff = -1;
                    for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                        if (((int) data[i + 2] & 0x1FFFFFF) == parentHash) {
                            pOff = i;
                            break;
                        }
                    }
                    // If the parent has no entry, the node's stored rect stays as it was.
                    if (pOff >= 0) {
                        long po = data[pOff];
                        int px = (int) (po >> 32);
                        int py = (int) (po & 0xFFFFFFFFL);
                        left += px;
                        top += py;
                        right += px;
                        bottom += py;
                        // Children are stored after their parent, so the search continues from there
                        for (int j = pOff + 3; j < data.length - 2 && j < count; j += 3) {
                            long meta = data[j + 2];
                            if (((int) meta & 0x1FFFFFF) == id) {
                                long old = data[j];
                                int oldLeft = (int) (old >> 32);
                                int oldTop = (int) (old & 0xFFFFFFFFL);
                                int dx2 = left - oldLeft;
                                int dy2 = top - oldTop;
                                data[j] = ((long) left << 32) | ((long) top & 0xFFFFFFFFL);
                                data[j + 1] = ((long) right << 32) | ((long) bottom & 0xFFFFFFFFL);
                                data[j + 2] = meta | (meta >> 63 & 1L) << 60;
                                if (dx2 != 0 || dy2 != 0) {
                                    rectList.offsetChildren(meta & ~0x3fffffe000000L | (long) ((j + 3) & 0x1FFFFFF) << 25, dx2, dy2);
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
            boolean orSize = chain.has(1024);
            boolean ffVel = chain.has(16);
            boolean keepDir = nodeSet.callbacksById.containsKey(packed);
            if (parent != null) {
                int parentHash = parent.id;
                int dx = (int) (localBounds >> 32);
                int dy = (int) (localBounds & 0xFFFFFFFFL);
                int left = dx;
                int top = dy;
                long[] data = (long[]) rectList.items;
                int count = rectList.size;
                int pOff = -1;
                for (int i = 0; i < data.length - 2 && i < count; i += 3) {
                    if (((int) data[i + 2] & 0x1FFFFFF) == parentHash) {
                        pOff = i;
                        break;
                    }
                }
                if (pOff >= 0) {
                    left += (int) (data[pOff] >> 32);
                    top += (int) (data[pOff] & 0xFFFFFFFFL);
                    // The entry goes right after the parent's entry, in line with the ordering the
                    // child search relies on.
                    rectList.insertAfter(packed & 0x1FFFFFF, left, top, left + w, top + h, parentHash, orSize, ffVel, keepDir, pOff);
                } else {
                    // With no parent entry to offset from, the full path computes and inserts it.
                    computeLayout(node);
                    return;
                }
            } else {
                int dx = (int) (localBounds >> 32);
                int dy = (int) (localBounds & 0xFFFFFFFFL);
                RectList.insertWithDefaults(rectList, packed, dx, dy, dx + w, dy + h, 0, orSize, ffVel, keepDir, 544);
            }
            treeDirty = true;
        }
        // Stored on every path that passes the early returns, so the next call compares against
        // these values.
        node.lastSize = wh;
        node.lastOffset = localBounds;
    }

    /**
     * The entry becomes a tombstone instead of being shifted out, so other indices stay valid
     * until flush() compacts the list.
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

    public final void flush() {
        Runnable sf = scheduledFlush;
        if (sf != null) {
            MainThread.handler.removeCallbacks(sf);
            scheduledFlush = null;
        }
        Handler handler = MainThread.handler;
        long now = System.currentTimeMillis();
        BoundsCallbackRegistry ns = nodeSet;
        // Captured before the flags are cleared below.
        boolean needsUpdate = treeDirty | flushRequested;
        RectList rectList = spatialIndex;
        if (treeDirty) {
            treeDirty = false;
            CallbackList cl = callbackList;
            Object[] content = cl.items;
            int count = cl.size;
            // These providers run before any bound callback is dispatched.
            for (int i = 0; i < count; i++) {
                ((ValueProvider) content[i]).get();
            }
            long[] data = (long[]) rectList.items;
            int size = rectList.size;
            for (int i = 0; i < data.length - 2 && i < size; i += 3) {
                long packed = data[i + 2];
                boolean hasMeta = ((int) (packed >> 60) & 1) != 0;
                if (hasMeta) {
                    long isp = data[i];
                    long dir = data[i + 1];
                    int hash = (int) packed & 0x1FFFFFF;
                    BoundsCallback node = (BoundsCallback) ns.callbacksById.get(hash);
                    while (node != null) {
                        BoundsCallback next = node.next;
                        long last = node.lastInvokeTime;
                        long diff = now - last;
                        // Long.MIN_VALUE means never invoked. now minus Long.MIN_VALUE overflows
                        // to a negative number, so that case needs its own check.
                        boolean rl = (diff >= 0) || (last == Long.MIN_VALUE);
                        // The bounds are stored even when the callback is not invoked.
                        node.topLeft = isp;
                        node.bottomRight = dir;
                        if (rl) {
                            node.lastInvokeTime = now;
                            node.invoke(isp, dir, ns.positionInWindow, ns.positionOnScreen, ns.matrix);
                        }
                        node = next;
                    }
                }
            }
            long[] ff = (long[]) rectList.items;
            int es = rectList.size;
            for (int i = 0; i < ff.length - 2 && i < es; i += 3) {
                // Clears bit 60 on every entry once the dispatch is done.
                ff[i + 2] &= 0xEFFFFFFFFFFFFFFFL;
            }
        }
        if (flushRequested) {
            flushRequested = false;
            long k = ns.positionInWindow;
            long pos = ns.positionOnScreen;
            float[] scratch = ns.matrix;
            IntKeyMap slots = ns.callbacksById;
            Object[] content = slots.values;
            long[] meta = slots.metadata;
            int mm = meta.length - 2;
            if (mm >= 0) {
                int i = 0;
                while (true) {
                    long w = meta[i];
                    // Each metadata long holds eight one-byte slot flags. A group is skipped only
                    // when every byte has its high bit set and its low bit clear (the constant
                    // equals 0x8080808080808080). A byte below 128 marks a filled slot.
                    if (((~w << 7) & w & 0x8080808080808080L) != -9187201950435737472L) {
                        // span is 8, except on the last group (i == mm), where it is 7.
                        int span = 8 - (~(i - mm) >>> 31);
                        for (int j = 0; j < span; j++) {
                            if ((w & 255) < 128) {
                                BoundsCallback node = (BoundsCallback) content[(i << 3) + j];
                                while (node != null) {
                                    ns.dispatch(node, k, pos, scratch, now);
                                    node = node.next;
                                }
                            }
                            w >>= 8;
                        }
                        if (span != 8) break;
                    }
                    if (i == mm) break;
                    i++;
                }
            }
        }
        if (needsUpdate) {
            long k = ns.positionInWindow;
            long pos = ns.positionOnScreen;
            float[] scratch = ns.matrix;
            BoundsCallback head = ns.globalCallbacks;
            while (head != null) {
                LayoutTreeNode node = ColorUtils.requireNode(head.modifierNode);
                OwnerView pb = (OwnerView) Owners.require(node);
                long size = pb.getRectManager().getCachedBounds(node);
                long abs = node.lastSize;
                int sw = (int) (size >> 32);
                int sh = (int) (size & 0xFFFFFFFFL);
                int ax = (int) (abs >> 32);
                int ay = (int) (abs & 0xFFFFFFFFL);
                head.topLeft = size;
                // bottomRight is topLeft plus lastSize. A top-left of (10,20) with a size of
                // (100,40) gives (110,60).
                head.bottomRight = (((long) (sw + ax)) << 32) | ((long) (sh + ay) & 0xFFFFFFFFL);
                ns.dispatch(head, k, pos, scratch, now);
                head = head.next;
            }
        }
        if (layoutDirty) {
            layoutDirty = false;
            // Compact the list by dropping removed entries into the spare buffer, then swap buffers
            long[] src = (long[]) rectList.items;
            int se = rectList.size;
            long[] dst = (long[]) rectList.spare;
            int si = 0;
            int di = 0;
            // Swapping makes the old array the next spare, so no new array is allocated.
            while (si < src.length - 2 && di < dst.length - 2 && si < se) {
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
        long npd = ns.nextDeadline;
        if (npd <= now) {
            IntKeyMap slots = ns.callbacksById;
            Object[] content = slots.values;
            long[] meta = slots.metadata;
            int mm = meta.length - 2;
            if (mm >= 0) {
                int i = 0;
                while (true) {
                    long w = meta[i];
                    if (((~w << 7) & w & 0x8080808080808080L) != -9187201950435737472L) {
                        int span = 8 - (~(i - mm) >>> 31);
                        for (int j = 0; j < span; j++) {
                            if ((w & 255) < 128) {
                                BoundsCallback node = (BoundsCallback) content[(i << 3) + j];
                                while (node != null) {
                                    node = node.next;
                                }
                            }
                            w >>= 8;
                        }
                        if (span != 8) break;
                    }
                    if (i == mm) break;
                    i++;
                }
            }
            BoundsCallback head = ns.globalCallbacks;
            while (head != null) {
                head = head.next;
            }
            // Resetting to -1 keeps the check below from rescheduling.
            npd = -1L;
            ns.nextDeadline = -1L;
        }
        if (npd > 0) {
            scheduleFlush();
        }
    }

    /**
     * Posts one flush at least 16 ms ahead. An existing post is kept when there is no deadline, or
     * when it already targets the current deadline.
     */
    public final void scheduleFlush() {
        boolean hasPending = scheduledFlush != null;
        long npd = nodeSet.nextDeadline;
        // For example, npd -1 with a pending post keeps that post. npd 1000 equal to
        // pendingDeadline, with a pending post, also keeps it. Every other case posts again.
        boolean needsReschedule = npd < 0 ? hasPending : (pendingDeadline == npd ? hasPending : false);
        if (needsReschedule) return;
        if (hasPending) {
            Runnable old = scheduledFlush;
            Handler handler = MainThread.handler;
            MainThread.handler.removeCallbacks(old);
        }
        Handler handler = MainThread.handler;
        long now = System.currentTimeMillis();
        // With now=5000 and npd=-1 the deadline is 5016, a 16 ms delay. With npd=5100 the delay is
        // 100 ms.
        long deadline = Math.max(npd, 16L + now);
        pendingDeadline = deadline;
        long delay = deadline - now;
        Runnable nf = flushRunnable;
        MainThread.handler.postDelayed(nf, delay);
        scheduledFlush = nf;
    }
}
