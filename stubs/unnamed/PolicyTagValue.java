// Stand-in for an R8-merged Compose singleton class (only its tagged constructor is used).
package unnamed;

public final class PolicyTagValue {
    public final int tag;

    public PolicyTagValue(int tag) {
        this.tag = tag;
    }
}
