// Stand-in for androidx.compose.foundation.layout.CrossAxisAlignment.VerticalCrossAxisAlignment (only the members this project calls).
package unnamed;

public class BiasValue {
    public final AlignBias alignment;

    public BiasValue(AlignBias alignment) {
        this.alignment = alignment;
    }
}
