/*
 * Declares what a node in a parent chain exposes for layout geometry: its size, its parent, a
 * transform matrix, conversions of long-packed positions between local, parent, root and global
 * spaces, and bounds or positions relative to another node.
 */
package unnamed;

public interface AttachListener {

    boolean isAttached();

    long localPositionOf(AttachListener attachListener, long position);

    void mapMatrix(float[] matrix);

    long size();

    void transformFrom(AttachListener attachListener, float[] matrix);

    long toParent(long position);

    long fromParent(long position);

    long fromRoot(long position);

    long toGlobal(long position);

    long toLocalPoint(long position);

    Rect boundsIn(AttachListener attachListener, boolean clipBounds);

    long localPositionIn(AttachListener attachListener, long position);

    AttachListener parent();
}
