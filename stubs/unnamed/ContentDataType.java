// Stand-in for androidx.compose.ui.autofill.ContentDataType (only the members this project calls).
package unnamed;

public final class ContentDataType {
    public final int type;

    public ContentDataType(int type) {
        this.type = type;
    }
}
