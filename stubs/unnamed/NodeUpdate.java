// Stand-in for a ComposeUiNode reconcile block, kotlin Function1<node, Unit> (only the members this project calls).
package unnamed;

public interface NodeUpdate extends Function1 {
}
