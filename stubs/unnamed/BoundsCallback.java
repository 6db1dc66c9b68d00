// Stand-in for androidx.compose.ui.spatial.ThrottledCallbacks.Entry (only the members this project calls).
package unnamed;

public final class BoundsCallback {
    public BoundsCallback next;

    public long lastInvokeTime, topLeft, bottomRight;

    public Object modifierNode;

    /**
     * The body is empty in this stub, so no bounds callback ever runs, whereas the real entry runs
     * its callback.
     */
    public void invoke(long a,long b,long c,long d,float[] m) {
    }
}
