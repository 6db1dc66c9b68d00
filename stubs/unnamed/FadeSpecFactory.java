// Stand-in for an R8-merged lambda group (the save side of a Saver; only the constructor this project calls).
package unnamed;

public final class FadeSpecFactory {
    public final int kind;

    public FadeSpecFactory(byte kind) {
        this.kind = kind;
    }
}
