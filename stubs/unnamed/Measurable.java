// Stand-in for androidx.compose.ui.layout.Measurable (only the members this project calls).
package unnamed;

public interface Measurable {
    int ceilToPx(int height);

    int floorToPx(int height);

    int intrinsicHeight(int width);

    int intrinsicWidth(int width);

    Placeable measure(long constraints);
}
