/*
 * Composable body for the expand/collapse icon. Each time it runs, it reads the animated rotation
 * and the expanded flag and shows one of two arrow icons with a matching description.
 */
package unnamed;

/** Kind 15: the thinking-options chevron, turned by the animated angle. */
public final class ChevronContent implements SuspendAction {
    public final byte kind;
    public final MutableState expanded;
    public final ValueState rotation;

    public ChevronContent(MutableState expanded, ValueState rotation, byte kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The arrow points down while collapsed and turns (0 to 180 degrees) to point up.
            float angle = ((Number) rotation.getValue()).floatValue();
            boolean open = ((Boolean) expanded.getValue()).booleanValue();
            // The icon switches at the halfway angle, so mid-animation 45 degrees still shows the
            // down arrow and 135 the up arrow. The description follows the expanded flag instead
            // and changes at once.
            IconView.show(angle >= 90.0F ? "Filled.KeyboardArrowUp" : "Filled.KeyboardArrowDown",
                    open ? "\u6536\u8d77" : "\u5c55\u5f00", null, 0L, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
