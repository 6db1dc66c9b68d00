// Stand-in for androidx.compose.runtime.State (only the members this project calls).
package unnamed;

public interface ValueState {
    Object getValue();
}
