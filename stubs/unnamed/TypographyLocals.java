// Stand-in for androidx.compose.material3.LocalTypography (only the members this project calls).
package unnamed;

public class TypographyLocals {
    public static final LocalKey TYPOGRAPHY = new LocalKey(new TypeScale());
}
