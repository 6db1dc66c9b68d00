// Stand-in for an R8-merged object group: as SelectionRegistrarLocal builds it, a CompositionLocal whose default
// comes from its factory (only the members this project calls).
package unnamed;

public class DefaultSpec extends LocalKey {
    public final byte kind;

    public DefaultSpec(byte kind) {
        super((Object) null);
        this.kind = kind;
    }

    /** A local whose default is what `factory` (a Function0) gives. */
    public DefaultSpec(Object factory, byte kind) {
        super(factory);
        this.kind = kind;
    }
}
