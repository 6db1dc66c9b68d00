// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals (LocalConfiguration, LocalContext)
// (only the members this project calls).
package unnamed;

public class AndroidLocals {
    /**
     * Without context: empty Configuration; unprovided Compose local throws.
     */
    public static final LocalKey CONFIGURATION = new LocalKey(
            c -> c.context == null ? new android.content.res.Configuration() : c.context.getResources().getConfiguration());
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(c -> c.context);
}
