// Stand-in for androidx.compose.material3.Typography as LogViewerActivity names it (only the members this project calls).
package unnamed;

public class TypeScale extends Typography {
    /** bodyMedium */
    public TextStyling bodyStyle = new TextStyling(14f, false);
    /** labelSmall */
    public TextStyling captionStyle = new TextStyling(11f, false);
    /** labelLarge */
    public TextStyling actionStyle = new TextStyling(14f, true);
}
