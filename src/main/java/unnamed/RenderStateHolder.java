/*
 * Holds one RenderState, created with the holder and never replaced.
 */
package unnamed;

public final class RenderStateHolder {
    public final RenderState state;

    public RenderStateHolder() {
        this.state = new RenderState();
    }
}
