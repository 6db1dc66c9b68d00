// Stand-in for androidx.compose.foundation.layout.RowColumnParentData (only the members this project calls).
package unnamed;

public class BiasState {
    public BiasValue bias;
}
