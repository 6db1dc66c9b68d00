// Stand-in for androidx.compose.ui.text.input.OffsetMapping (only the members this project calls).
package unnamed;

public interface OffsetMap {
    int toTransformed(int offset);
}
