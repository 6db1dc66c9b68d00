// Stand-in for the Modifier.composed factory lambda of foundation clickable (clickableWithIndicationIfNeeded) (only the members this project calls).
package unnamed;

public final class PointerInputBlock implements ComposeLambda {
    public final PointerFilter indication;
    public final boolean enabled;
    public final PointerCallback role;
    public final ValueProvider onClick;

    public PointerInputBlock(PointerFilter indication, boolean enabled, PointerCallback role, ValueProvider onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    /** (modifier, composer, changed): the modifier made clickable. */
    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return Modifiers.base((ComposeModifier) modifier)
                .then(new ClickableElement(null, indication, false, enabled, null, role, onClick));
    }
}
