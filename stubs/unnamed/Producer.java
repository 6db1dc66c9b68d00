// Stand-in for kotlin.jvm.functions.Function0 (only the members this project calls).
package unnamed;

public interface Producer {
    Object invoke();
}
