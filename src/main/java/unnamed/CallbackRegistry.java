/*
 * Holds a source object, a type code and a one-shot flag, which the constructors set from the kind
 * of source: an ImmutableSource gives type 0 with oneShot false, and a MutableSource gives type 1
 * with oneShot true. Observers sit in a copy-on-write list, so it can be iterated while it is
 * being changed, while listeners use a plain ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public byte type;
    public boolean oneShot;
    public Object source;
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final ArrayList listeners = new ArrayList();

    public CallbackRegistry(ImmutableSource source) {
        this(false);
        this.type = 0;
        this.source = source;
    }

    public CallbackRegistry(boolean oneShot) {
        super();
        this.oneShot = oneShot;
    }

    public CallbackRegistry(MutableSource source) {
        this(true);
        this.type = 1;
        this.source = source;
    }

    private final void clearAll() {
    }

    private final void removeObserver(CallbackObserver observer) {
    }

    private final void cancel(CallbackObserver observer) {
    }

    public final void start() {
    }

    public final void register(CallbackObserver observer) {
    }

    public final void dispatch(CallbackObserver observer) {
    }
}
