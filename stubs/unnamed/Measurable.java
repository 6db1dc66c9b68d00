// Stand-in for androidx.compose.ui.layout.Measurable (only the members this project calls).
package unnamed;

public interface Measurable {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    Placeable measure(long constraints);
}
