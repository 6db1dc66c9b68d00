// Stand-in for the text toolbar's pending-menu handle closed when no ActionMode starts (only the members this project calls).
package unnamed;

public class CloseableHandle {
    public void close() {
    }
}
