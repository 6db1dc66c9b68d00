// Stand-in for kotlin.jvm.internal.FunctionBase (only the members this project calls).
package unnamed;

public interface ArityFunction {
    int getArity();
}
