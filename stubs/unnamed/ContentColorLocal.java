// Stand-in for androidx.compose.material3.ContentColorKt (LocalContentColor) (only the members this project calls).
package unnamed;

public final class ContentColorLocal {
    /**
     * Null until assigned, unlike LocalContentColor, which defaults to black.
     */
    public static Object LOCAL;
}
