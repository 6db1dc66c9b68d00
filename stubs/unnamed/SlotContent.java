// Stand-in for kotlin.jvm.functions.Function2 as a @Composable () -> Unit slot (invoked with composer and changed flags) (only the members this project calls).
package unnamed;

public interface SlotContent extends SuspendAction {
}
