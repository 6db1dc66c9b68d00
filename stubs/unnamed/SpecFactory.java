// Stand-in for a default-value factory lambda (only the members this project calls).
package unnamed;

public class SpecFactory implements ValueProvider {
    public final byte kind;

    public SpecFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
