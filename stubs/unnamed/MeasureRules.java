// Stand-in for a constant Compose measure policy (a FrameLayout here) (only the members this project calls).
package unnamed;

public final class MeasureRules {
    public static final LayoutRule emptyBox = BoxRules.box;
}
