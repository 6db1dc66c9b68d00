// Stand-in for androidx.compose.foundation.ClickableElement (only the members this project calls).
package unnamed;

public final class ClickableElement implements ComposeModifier {
    public final PointerSource interactionSource;
    public final PointerFilter indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    public final PointerCallback role;
    public final ValueProvider onClick;

    public ClickableElement(PointerSource interactionSource, PointerFilter indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, PointerCallback role, ValueProvider onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** A click on the node's view runs onClick. */
    @Override
    public void applyTo(UiNode node) {
        // Only onClick and enabled are applied; the indication, interaction source, label and role
        // are ignored, which Compose's clickable uses for its ripple and semantics.
        final ValueProvider action = onClick;
        node.view().setOnClickListener(v -> {
            if (action != null) {
                action.get();
            }
        });
        node.view().setEnabled(enabled);
    }
}
