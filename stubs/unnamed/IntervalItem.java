// Stand-in for androidx.compose.foundation.lazy.layout.IntervalList.Interval holding a LazyListInterval (only the members this project calls).
package unnamed;

import java.util.List;

public final class IntervalItem {
    public final int start;
    public final int size;
    public final List items;
    /** (index in the interval, item) -> key, or null for the index. */
    public final SuspendAction key;
    /** (item, composer, changed): composes one item. */
    public final ComposeLambda content;

    public IntervalItem(int start, List items, SuspendAction key, ComposeLambda content) {
        this.start = start;
        this.size = items.size();
        this.items = items;
        this.key = key;
        this.content = content;
    }

    /** LazyListScope.itemsIndexed: adds the items after the intervals already in scope. */
    public static void itemsIndexed(Object scope, List items, SuspendAction key, ComposeLambda content) {
        InputHandlerQueue intervals = (InputHandlerQueue) scope;
        int start = 0;
        if (intervals.size > 0) {
            IntervalItem last = (IntervalItem) intervals.content[intervals.size - 1];
            start = last.start + last.size;
        }
        if (!items.isEmpty()) {
            intervals.add(new IntervalItem(start, items, key, content));
        }
    }
}
