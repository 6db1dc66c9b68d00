// Stand-in for kotlinx.coroutines.DisposableHandle (only the members this project calls).
package unnamed;

public interface DisposeHandle {
    public void dispose();
}
