// Stand-in for a composable lambda type (androidx.compose.runtime.internal.ComposableLambda).
package unnamed;

public interface ContentSlot {
}
