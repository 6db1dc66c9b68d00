// Stand-in for the state held by RenderStateHolder (only the members this project calls).
package unnamed;

public class RenderState {
}
