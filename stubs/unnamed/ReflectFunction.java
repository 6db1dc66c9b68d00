// Stand-in for kotlin.reflect.KFunction (only the members this project calls).
package unnamed;

public interface ReflectFunction {
}
