// Stand-in for the backing collection of NodeKeySet (only the members this project calls).
package unnamed;

public class NodeStorage {
    public int count;
}
