// Stand-in for the RectList metadata constants (only the members this project calls).
package unnamed;

public final class RectListMeta {
    public static final long removed = -1L;
}
