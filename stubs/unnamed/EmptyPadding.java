// Stand-in for an R8-merged lambda/object group of unknown identity (only the constructor this project calls).
package unnamed;

public final class EmptyPadding {
    public final int kind;

    public EmptyPadding(byte kind) {
        this.kind = kind;
    }
}
