// Stand-in for kotlin.jvm.functions.Function4 (only the members this project calls).
package unnamed;

public interface QuadFunction {
    Object invoke(Object a, Object b, Object c, Object d);
}
