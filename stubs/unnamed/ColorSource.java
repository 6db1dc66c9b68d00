// Stand-in for androidx.compose.ui.graphics.ColorProducer reading a state property (`state::value`).
package unnamed;

public final class ColorSource {
    public final PropertyRef property;

    public ColorSource(PropertyRef property) {
        this.property = property;
    }
}
