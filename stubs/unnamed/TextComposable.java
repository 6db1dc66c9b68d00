// Stand-in for material3 components as the module's own screens call them: TextKt.Text (text), and
// TextButton { Text }, Checkbox + label, Switch + label and TopAppBar, each as one Android view
// (only the members this project calls).
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

public final class TextComposable {
    private TextComposable() {
    }

    /** material3 Text(String, ...). */
    public static void text(String text, ComposeModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, ComposerRuntime composer,
            int changed, int changed1, int defaults) {
        TextViews.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration,
                lineHeight, overflow, softWrap, maxLines, minLines,
                onTextLayout instanceof Function1 ? (Function1) onTextLayout : null, style, composer,
                changed, changed1, defaults);
    }

    /** TextButton(onClick, enabled) { Text(label) }: a flat Button in the primary colour. */
    public static void textButton(String label, ValueProvider onClick, boolean enabled, ComposeModifier modifier,
            ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(-1814213183);
        Button button = (Button) composer.emitView(() -> {
            Button b = new Button(composer.context);
            b.setAllCaps(false);
            b.setBackgroundColor(0);
            return b;
        }, modifier);
        if (!label.contentEquals(button.getText())) {
            button.setText(label);
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        // A disabled button uses the outline colour here, while material3 draws a disabled
        // TextButton label in onSurface at 38% alpha.
        button.setTextColor(ColorUtils.toColorInt(enabled ? colors.primary : colors.outline));
        button.setEnabled(enabled);
        button.setOnClickListener(v -> onClick.get());
        composer.endGroup(false);
    }

    /** Row { Checkbox(checked, onCheckedChange, enabled); Text(label) }: a CheckBox with its label. */
    public static void checkbox(String label, boolean checked, Function1 onCheckedChange, boolean enabled,
            ComposeModifier modifier, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(-2128431405);
        CheckBox box = (CheckBox) composer.emitView(() -> new CheckBox(composer.context), modifier);
        bindToggle(box, label, checked, onCheckedChange, enabled, composer);
        composer.endGroup(false);
    }

    /** Row { Text(label); Switch(checked, onCheckedChange, enabled) }: a Switch with its label. */
    public static void switchRow(String label, boolean checked, Function1 onCheckedChange, boolean enabled,
            ComposeModifier modifier, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(1580843219);
        Switch toggle = (Switch) composer.emitView(() -> new Switch(composer.context), modifier);
        bindToggle(toggle, label, checked, onCheckedChange, enabled, composer);
        composer.endGroup(false);
    }

    /** The value shown is the state's; a click asks onCheckedChange for the new value. */
    private static void bindToggle(CompoundButton button, String label, boolean checked,
            Function1 onCheckedChange, boolean enabled, ComposerRuntime composer) {
        if (!label.contentEquals(button.getText())) {
            button.setText(label);
        }
        button.setTextColor(ColorUtils.toColorInt(((ColorPalette) composer.consume(ThemeLocals.COLORS)).onSurface));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // A click flips the view's own checked state before onCheckedChange runs, so the new value
        // shows before the state changes, unlike material3, whose box keeps the passed value until
        // it is recomposed.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setEnabled(enabled);
        button.setOnCheckedChangeListener((v, isChecked) -> onCheckedChange.invoke(Boolean.valueOf(isChecked)));
    }

    /**
     * TopAppBar(title, navigationIcon, actions): a row of the navigation icon, the title (taking the
     * rest of the width) and the actions; each slot is a composable Function2 (actions may be a
     * Function3 of the row scope), any may be null.
     */
    public static void topAppBar(Object title, Object navigationIcon, Object actions, ComposerRuntime composer,
            int changed) {
        composer.startReplaceGroup(-1906353009);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        composer.startViewNode(() -> {
            LinearLayout row = new LinearLayout(composer.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            return row;
        }, Modifiers.paddingSymmetric(Modifiers.background(Sizes.FILL, colors.surface, null), 4f, 8f));
        if (navigationIcon != null) {
            composer.startReplaceGroup(1);
            ComposableLambda.call2(navigationIcon, composer, 0);
            composer.endGroup(false);
        }
        composer.startViewNode(() -> new FrameLayout(composer.context),
                Modifiers.padding(new WeightElement(1f, true), 12f, 0f, 12f, 0f));
        ComposableLambda.call2(title, composer, 0);
        composer.endViewNode();
        if (actions != null) {
            composer.startReplaceGroup(2);
            // The row scope is passed as null here, while material3 hands actions a RowScope.
            ComposableLambda.call3(actions, null, composer, 0);
            composer.endGroup(false);
        }
        composer.endViewNode();
        composer.endGroup(false);
    }
}
