// Stand-in for an R8-merged library internal started on a background task (only the members this project calls).
package unnamed;

public final class ServiceStarter {
    public static void start(ServiceStarter s) {
    }
}
