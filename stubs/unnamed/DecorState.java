// Stand-in for androidx.compose.material3.TextFieldLabelPosition (only the members this project calls).
package unnamed;

public final class DecorState {
    public static final DecorState attached = new DecorState();
}
