// Stand-in for androidx.compose.runtime.MutableIntState (only the members this project calls).
package unnamed;

public interface IntState {
    int getIntValue();
}
