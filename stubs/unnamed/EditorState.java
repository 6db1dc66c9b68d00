// Stand-in for androidx.compose.foundation.lazy.LazyListState (only the members this project calls).
package unnamed;

public final class EditorState {
    public ComposeModifier baseModifier = ModifierCompanion.INSTANCE;
    public ComposeModifier extraModifier = ModifierCompanion.INSTANCE;
    public final Decoration decoration = new Decoration();
    public Object readOnlyState;
    public Object measureSpec;
    public Object scrollState;

    /** The item animator's modifier holder. */
    public static final class Decoration {
        public ComposeModifier modifier = ModifierCompanion.INSTANCE;
    }
}
