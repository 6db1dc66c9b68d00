// Stand-in for a provider of a packed Offset (only the members this project calls).
package unnamed;

public class PackedValueSource {
    public long packed;

    public long getPacked() {
        return this.packed;
    }
}
