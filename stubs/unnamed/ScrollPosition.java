// Stand-in for androidx.compose.foundation.lazy.LazyListScrollPosition (only the members this project calls).
package unnamed;

public class ScrollPosition {
    public IntState index;
    public IntState offset;
    public Object lastKnownKey;

    /**
     * Updates nothing; Compose stores the new index and offset.
     */
    public void update(int index, int offset) {
    }
}
