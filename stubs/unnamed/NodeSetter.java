// Stand-in for a ComposeUiNode property setter, kotlin Function2<node, value, Unit> (only the members this project calls).
package unnamed;

public interface NodeSetter extends SuspendAction {
}
