// Stand-in for androidx.compose.material3.CardColors (only the members this project calls).
package unnamed;

public final class ColorPair {
    public final long containerColor;
    public final long contentColor;

    public ColorPair(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
