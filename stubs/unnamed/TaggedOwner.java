// Stand-in for an androidx ViewTree owner (only the members this project calls).
package unnamed;

public interface TaggedOwner {
}
