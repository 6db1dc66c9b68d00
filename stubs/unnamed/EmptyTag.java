// Stand-in for androidx.compose.foundation.text.EmptyMeasurePolicy (only the members this project calls).
package unnamed;

public final class EmptyTag implements MeasurePolicy {
    public static final EmptyTag INSTANCE = new EmptyTag();

    private EmptyTag() {
    }
}
