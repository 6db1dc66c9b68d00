// Stand-in for an R8-merged library internal drained on a background task (only the members this project calls).
package unnamed;

public final class FlightRecorderBuffer {
    public static void drain(FlightRecorderBuffer b) {
    }
}
