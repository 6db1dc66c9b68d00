// Stand-in for androidx.compose.ui.spatial.RectList (only the members this project calls).
package unnamed;

public final class RectList {
    public Object items;

    public Object spare;

    public int size;

    /**
     * Stores nothing here; Compose's RectList inserts the rect.
     */
    public void insertAfter(int id,int l,int t,int r,int b,int parentId,boolean f1,boolean f2,boolean f3,int parentOffset) {
    }

    public void offsetChildren(long meta,int dx,int dy) {
    }

    public static void insertWithDefaults(RectList l,int id,int a,int b,int c,int d,int parent,boolean f1,boolean f2,boolean f3,int mask) {
    }
}
