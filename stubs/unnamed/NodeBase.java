// Stand-in for kotlinx.coroutines.AbstractCoroutine (only the members this project calls).
package unnamed;

public abstract class NodeBase {
    public final TaskContext errorSink;
    public final boolean active;

    public NodeBase(TaskContext parentContext, boolean active) {
        this.errorSink = parentContext;
        this.active = active;
    }

    public abstract boolean handleException(Throwable exception);
}
