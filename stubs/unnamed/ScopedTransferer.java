// Stand-in for the foundation lambda { LazyListIntervalContent(latestContent.value) }: the list content run over a fresh interval list (only the members this project calls).
package unnamed;

public final class ScopedTransferer implements ValueProvider {
    public final byte tag;
    public final ValueState latestContent;

    public ScopedTransferer(ValueState latestContent, byte tag) {
        this.latestContent = latestContent;
        this.tag = tag;
    }

    /** Returns the intervals (IntervalItem) that the content adds to the list it is given. */
    @Override
    public Object get() {
        InputHandlerQueue intervals = new InputHandlerQueue(new Object[16]);
        ((Callback1) latestContent.getValue()).invoke(intervals);
        return intervals;
    }
}
