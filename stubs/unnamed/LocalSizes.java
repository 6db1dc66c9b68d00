// Stand-in for the material3 LocalMinimumInteractiveComponentSize (only the members this project calls).
package unnamed;

public final class LocalSizes {
    public static final LocalKey minimumInteractive = new LocalKey(c -> new DpValue(48.0F));
}
