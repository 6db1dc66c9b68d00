// Stand-in for androidx.compose.runtime.CompositionLocal (only the members this project calls).
// composer.consume(local) gives the provided value, else this local's default.
package unnamed;

public class LocalKey {
    /** Makes a default that depends on the composition (its context, density, ...). */
    public interface Factory {
        Object create(ComposerRuntime composer);
    }

    public final Object defaultValue;
    public final Factory factory;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
        this.factory = null;
    }

    public LocalKey(Factory factory) {
        this.defaultValue = null;
        this.factory = factory;
    }

    public Object defaultFor(ComposerRuntime composer) {
        if (factory != null) {
            return factory.create(composer);
        }
        if (defaultValue instanceof ValueProvider) {
            return ((ValueProvider) defaultValue).get();
        }
        return defaultValue;
    }
}
