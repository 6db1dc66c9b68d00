// Stand-in for kotlin.jvm.internal.Lambda (only the members this project calls).
package unnamed;

public abstract class ArityLambda {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }
}
