/*
 * Callback with two optional hooks, both of which do nothing by default.
 */
package unnamed;

public interface FrameListener extends BaseCallback {
    default void onFrameTime(long j) {
    }

    default void onUpdate(AttachListener coordinates) {
    }
}
