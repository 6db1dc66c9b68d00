// Stand-in for androidx.compose.ui.autofill.ContentType companion (only the members this project calls).
package unnamed;

public final class ContentTypes {
    public static final ContentTypeSpec password = new ContentTypeSpec() {
    };
}
