// Stand-in for a spilled local of the suspend function behind Continuation2 (only the members this project calls).
package unnamed;

public class ModelHolder {
}
