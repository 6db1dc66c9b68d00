// Stand-in for kotlin.jvm.functions.Function3 (only the members this project calls).
package unnamed;

public interface ComposeLambda {
    Object invoke(Object a, Object b, Object c);
}
