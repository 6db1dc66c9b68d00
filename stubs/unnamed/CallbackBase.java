// Stand-in for androidx.compose.foundation.relocation.BringIntoViewParent (only the members this project calls).
package unnamed;

public interface CallbackBase {
}
