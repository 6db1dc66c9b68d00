// Stand-in for a spilled local of the suspend function behind ExecuteContinuation (only the members this project calls).
package unnamed;

public class ModelHolder {
}
