// Stand-in for the ComposeUiNode reconcile block (a Function1), as HongGuoHelpers names it (only the members this project calls).
package unnamed;

public interface NodeInitializer extends NodeUpdate {
}
