// Stand-in for androidx.compose.runtime.LazyValueHolder (only the members this project calls).
package unnamed;

public class DefaultValueHolder implements StateHolder {
    /**
     * No value is exposed; LazyValueHolder computes one lazily, once.
     */
    public final ValueProvider valueProducer;

    public DefaultValueHolder(ValueProvider valueProducer) {
        this.valueProducer = valueProducer;
    }
}
