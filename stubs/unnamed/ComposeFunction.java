// Stand-in for a @Composable () -> Unit slot (kotlin Function2<Composer, Int, Unit>).
package unnamed;

public interface ComposeFunction extends SuspendAction {
}
