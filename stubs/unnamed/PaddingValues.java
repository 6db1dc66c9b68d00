// Stand-in for foundation Arrangement.spacedBy(space, alignment) as AiSettingsContent builds it (only the members this project calls).
package unnamed;

public class PaddingValues {
    public final float spaceDp;
    public final Object alignment;

    public PaddingValues(float spaceDp, Object alignment) {
        this.spaceDp = spaceDp;
        this.alignment = alignment;
    }
}
