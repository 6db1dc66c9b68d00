// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (only the members this project calls).
package unnamed;

public class SlotBuffer {
    public Object[] slots;

    public long oldestIndex() {
        return 0L;
    }

    public void compact() {
    }
}
