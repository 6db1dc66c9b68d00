// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList (only the members this project calls).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PinnableItemsOwner {
    public final List pinnedItems = new ArrayList();
}
