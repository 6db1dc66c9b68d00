// Stand-in for androidx.compose.ui.autofill.ContentType (only the members this project calls).
package unnamed;

public interface ContentTypeSpec {
}
