// Stand-in for androidx.compose.ui.graphics.SolidColor (a brush of one colour).
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
