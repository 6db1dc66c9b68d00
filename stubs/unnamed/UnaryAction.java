// Stand-in for kotlin.jvm.functions.Function1 (rulers block) (only the members this project calls).
package unnamed;

public interface UnaryAction {
}
