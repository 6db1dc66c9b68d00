// Stand-in for kotlin.jvm.functions.Function1 (only the members this project calls).
package unnamed;

public interface UnaryFunction {
    Object invoke(Object value);
}
