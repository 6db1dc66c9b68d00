// Stand-in for androidx.compose.runtime.CompositionLocal (only the members this project calls); a LocalKey.
package unnamed;

public class ConfigKey extends LocalKey {
    public ConfigKey(Object defaultValue) {
        super(defaultValue);
    }

    public ConfigKey(LocalKey.Factory factory) {
        super(factory);
    }
}
