// Stand-in for the lazy list prefetch handle holder (only the members this project calls).
package unnamed;

public class PrefetchState {
    public Object handle;

    public void cancel() {
    }
}
