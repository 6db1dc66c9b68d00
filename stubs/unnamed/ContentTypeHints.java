// Stand-in for the androidx.compose.ui.autofill content-type hints helper (only the members this project calls).
package unnamed;

public final class ContentTypeHints {
    public static String[] hintsOf(ContentTypeSpec contentType) {
        return contentType == ContentTypes.password ? new String[]{"password"} : null;
    }
}
