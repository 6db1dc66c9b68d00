// Stand-in for the owner of a non-one-shot callback (only the members this project calls).
package unnamed;

public class ImmutableSource {
}
