// Stand-in for an R8-merged library internal refreshed on a background task (only the members this project calls).
package unnamed;

public final class StyleController {
    public static void refresh(StyleController s) {
    }
}
