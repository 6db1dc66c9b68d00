// Stand-in for androidx.compose.runtime.CompositionLocal (only the members this project calls); a LocalKey.
package unnamed;

public class CompositionKey extends LocalKey {
    public CompositionKey(Object defaultValue) {
        super(defaultValue);
    }

    public CompositionKey(LocalKey.Factory factory) {
        super(factory);
    }
}
