// Stand-in for a state holder type (R8-merged, several meanings) (only the members this project calls).
package unnamed;

public interface StateHolder {
}
