// Stand-in for the intrinsic-size lambdas' receiver (androidx.compose.ui.layout.IntrinsicMeasurable; only the members this project calls).
package unnamed;

public interface IntrinsicMeasureNode {
    int minIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);
}
