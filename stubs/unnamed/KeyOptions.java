// Stand-in for androidx.compose.foundation.text.KeyboardOptions (only the members this project calls).
package unnamed;

public final class KeyOptions {
    public static final KeyOptions defaults = new KeyOptions();
}
