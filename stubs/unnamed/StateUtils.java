// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt and other R8-merged statics
// (only the members this project calls).
package unnamed;

public class StateUtils {
    /**
     * rememberSaveable(inputs, init): the value init gives, remembered until one of the inputs
     * changes (the stand-in keeps no saved-instance state).
     */
    public static Object rememberState(Object[] inputs, ValueProvider init, ComposerRuntime composer) {
        composer.startReplaceGroup(1059454476);
        boolean changed = false;
        for (Object input : inputs == null ? new Object[0] : inputs) {
            changed |= composer.changed(input);
        }
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptySlot.INSTANCE) {
            remembered = init.get();
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup(false);
        return remembered;
    }

    /** validateMinMaxLines. */
    public static void validateRange(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines
                    + " must be greater than zero");
        }
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines "
                    + maxLines);
        }
    }
}
