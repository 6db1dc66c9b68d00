// Stand-in for androidx.compose.ui.contentcapture.AndroidContentCaptureManager's translation helper (only the members this project calls).
package unnamed;

import android.util.LongSparseArray;

public final class CacheWriter {
    private CacheWriter() {
    }

    public static void write(CacheSnapshot snapshot, LongSparseArray values) {
    }
}
