// Stand-in for kotlin.Function (only the members this project calls).
package unnamed;

public interface FunctionMarker {
}
