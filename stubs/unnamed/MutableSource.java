// Stand-in for the owner of a one-shot callback (only the members this project calls).
package unnamed;

public class MutableSource {
}
