// Stand-in for kotlin.jvm.functions.Function2 (only the members this project calls).
package unnamed;

public interface SuspendAction {
    Object invoke(Object a, Object b);
}
