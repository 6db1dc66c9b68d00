// Stand-in for kotlin.Lazy (only the members this project calls).
package unnamed;

public interface LazyValue {
    public Object getValue();
}
