// Stand-in for androidx.compose.ui.contentcapture.AndroidContentCaptureManager (only the members this project calls).
// The stand-in has no content capture session: nothing is pending and no event is sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CacheSnapshot {
    /** The event channel (a kotlinx Channel; trySend only records the signal). */
    public static final class Channel {
        public int signals;

        public Object trySend(Object element) {
            signals++;
            return element;
        }
    }

    public OwnerView delegate;
    public SemanticsTable semanticsTable;
    public final List pendingEvents = new ArrayList();
    public long changeSource;
    public final Channel channel = new Channel();
    public int rootId = -1;
    public boolean sendPending;

    public boolean hasChanges() {
        return false;
    }

    public IntKeyMap pending() {
        return null;
    }

    public void notifyAppear(Object node, int id) {
    }

    public void sendDisappearEvents(Object ids) {
    }

    public void clearPending() {
        pendingEvents.clear();
    }
}
