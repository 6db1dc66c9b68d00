// Stand-in for an R8-merged lambda group (TwoWayConverter functions; only the constructor this project calls).
package unnamed;

public final class TransitionSpecFactory {
    public final int kind;

    public TransitionSpecFactory(byte kind) {
        this.kind = kind;
    }
}
