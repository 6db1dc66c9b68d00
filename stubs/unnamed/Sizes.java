// Stand-in for androidx.compose.foundation.layout.SizeKt (only the members this project calls).
package unnamed;

public class Sizes {
    /** Modifier.fillMaxWidth(). */
    public static final ComposeModifier FILL = new Modifiers.Fill(true, false);
    public static final ComposeModifier FILL_SIZE = new Modifiers.Fill(true, true);
    public static final ComposeModifier FILL_HEIGHT = new Modifiers.Fill(false, true);

    public static ComposeModifier width(float dp) {
        return new Modifiers.Size(dp, Float.NaN);
    }

    public static ComposeModifier width(ComposeModifier m, float dp) {
        return Modifiers.base(m).then(new Modifiers.Size(dp, Float.NaN));
    }

    public static ComposeModifier height(ComposeModifier m, float dp) {
        return Modifiers.base(m).then(new Modifiers.Size(Float.NaN, dp));
    }

    public static ComposeModifier size(ComposeModifier m, float dp) {
        return Modifiers.base(m).then(new Modifiers.Size(dp, dp));
    }

    public static ComposeModifier fillMaxWidth(ComposeModifier m) {
        return Modifiers.base(m).then(FILL);
    }

    public static ComposeModifier fillMaxSize(ComposeModifier m) {
        return Modifiers.base(m).then(FILL_SIZE);
    }
}
