// Stand-in for androidx.compose.ui.unit.Density (only the members this project calls).
package unnamed;

public interface Density {
    float toDpFromSp(long sp);

    int roundToPx(float dp);

    long toDpSize(long size);

    float getDensity();

    float toDpFromSize(long size);

    float getFontScale();

    long toSpFromDp(float dp);

    float toDpFromPx(int px);

    float toPxFromDp(float dp);

    boolean isLookingAhead();

    long toDpSizeFromPx(float size);

    long toPxSize(long size);

    float toSpFromPx(float px);
}
