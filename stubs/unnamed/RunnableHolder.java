// Stand-in for an R8-merged library internal holding one pending Runnable (only the members this project calls).
package unnamed;

public final class RunnableHolder {
    public Runnable runnable;
}
