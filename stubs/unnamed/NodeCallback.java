// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState (only the members this project calls).
package unnamed;

public class NodeCallback {
    public final Object state;

    public NodeCallback(Object state) {
        this.state = state;
    }
}
