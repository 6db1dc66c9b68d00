// Stand-in for kotlinx.coroutines.internal.ConcurrentLinkedListNode (only the members this project calls).
package unnamed;

public class LinkedSegment {
    /** Unsafe offset of _next, the link that HongGuoHelpers.getOrCreateNode reads and swaps. */
    public static final long NEXT_OFFSET;

    static {
        try {
            NEXT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LinkedSegment.class.getDeclaredField("_next"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    volatile Object _next;
}
