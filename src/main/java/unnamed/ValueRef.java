/*
 * Holds a single untyped Object, null until set, assigned and read directly.
 */
package unnamed;

/** A mutable box for one value, filled on a worker thread and read on the UI thread. */
public final class ValueRef {
    public Object value;
}
