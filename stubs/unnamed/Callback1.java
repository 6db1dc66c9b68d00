// Stand-in for kotlin.jvm.functions.Function1 (only the members this project calls).
package unnamed;

public interface Callback1 {
    Object invoke(Object argument);
}
