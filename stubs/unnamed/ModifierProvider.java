// Stand-in for the single field object of a ModifierNodeElement (only the members this project calls).
package unnamed;

public class ModifierProvider {
}
