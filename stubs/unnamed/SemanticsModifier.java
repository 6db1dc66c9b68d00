// Stand-in for the semantics ModifierNodeElement (only the members this project calls).
package unnamed;

public class SemanticsModifier implements ComposeModifier {
    public final SemanticsBlock properties;

    public SemanticsModifier(SemanticsBlock properties) {
        this.properties = properties;
    }
}
