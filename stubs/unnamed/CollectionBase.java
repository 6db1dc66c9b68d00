// Stand-in for a Kotlin multifile facade superclass (only the members this project calls).
package unnamed;

public abstract class CollectionBase {
}
