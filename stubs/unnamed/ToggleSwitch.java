// Stand-in for androidx.compose.material3.Switch: an android.widget.Switch (a CompoundButton) whose checked state comes
// from `checked` on every pass and whose user toggles go to onCheckedChange (a Function1 of Boolean).
package unnamed;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class ToggleSwitch {
    public static void show(boolean checked, Function1 onCheckedChange, Object modifier, boolean flag,
            Object colors, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(1580463220);
        CompoundButton view = (CompoundButton) composer.emitView(() -> new Switch(composer.context),
                modifier instanceof ComposeModifier ? (ComposeModifier) modifier : ModifierCompanion.INSTANCE);
        // The switch is disabled whenever onCheckedChange is null, and the boolean flag is never
        // read; a material3 Switch given a null callback keeps its enabled look and only stops
        // toggling.
        view.setOnCheckedChangeListener(null);
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
        view.setEnabled(onCheckedChange != null);
        if (onCheckedChange != null) {
            view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.invoke(isChecked));
        }
        composer.endGroup(false);
    }
}
