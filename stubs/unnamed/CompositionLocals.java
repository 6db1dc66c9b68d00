// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt (only the members this project calls).
package unnamed;

public class CompositionLocals {
    public static final LocalKey DENSITY = UiLocals.DENSITY;
    public static final LocalKey density = UiLocals.DENSITY;
    public static final LocalKey FOCUS_MANAGER = UiLocals.FOCUS_MANAGER;
    public static final LocalKey CLIPBOARD = UiLocals.CLIPBOARD;
    /**
     * Defaults to Ltr here, where Compose's LocalLayoutDirection throws when no value is provided.
     */
    public static final LocalKey LAYOUT_DIRECTION = new LocalKey(LayoutDirection.Ltr);
    public static final LocalKey FONT_RESOLVER = new LocalKey((Object) null);
}
