// Stand-in for androidx.compose.ui.Modifier.Companion, the empty modifier (only the members this project calls).
package unnamed;

public class ModifierCompanion implements ComposeModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    @Override
    public ComposeModifier then(ComposeModifier other) {
        return other == null ? this : other;
    }
}
