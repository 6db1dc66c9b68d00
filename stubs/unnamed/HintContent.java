// Stand-in for kotlin.jvm.functions.Function3 as a @Composable (Modifier) -> Unit slot (only the members this project calls).
package unnamed;

public interface HintContent extends ComposeLambda {
}
