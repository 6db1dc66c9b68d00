// Stand-in for a draw lambda capturing colour, provider and enabled (only the members this project calls).
package unnamed;

public class ColorModifierAction implements Function1 {
    public final long color;
    public final ValueProvider provider;
    public final boolean enabled;

    public ColorModifierAction(long color, ValueProvider provider, boolean enabled) {
        this.color = color;
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object value) {
        // This stub draws nothing and the captured colour goes unused.
        return Unit.INSTANCE;
    }
}
