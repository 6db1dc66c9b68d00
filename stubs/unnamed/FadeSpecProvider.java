// Stand-in for an R8-merged lambda group (the restore side of a Saver; only the constructor this project calls).
package unnamed;

public final class FadeSpecProvider {
    public final int kind;

    public FadeSpecProvider(byte kind) {
        this.kind = kind;
    }
}
