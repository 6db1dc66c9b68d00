// Stand-in for kotlin.jvm.functions.Function0 (bounds provider) (only the members this project calls).
package unnamed;

public interface ChildProvider {
    Object get();
}
