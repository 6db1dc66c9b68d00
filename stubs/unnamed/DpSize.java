// Stand-in for androidx.compose.material3.CardElevation (shrunk to two Dp values).
package unnamed;

public final class DpSize {
    public final float defaultElevation;
    public final float pressedElevation;

    public DpSize(float defaultElevation, float pressedElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
    }
}
