// Stand-in for androidx.compose.ui.spatial.ThrottledCallbacks (only the members this project calls).
package unnamed;

public final class BoundsCallbackRegistry {
    public IntKeyMap callbacksById;

    public BoundsCallback globalCallbacks;

    public float[] matrix;

    public long nextDeadline, positionInWindow, positionOnScreen;

    public void dispatch(BoundsCallback e,long a,long b,float[] m,long now) {
    }
}
