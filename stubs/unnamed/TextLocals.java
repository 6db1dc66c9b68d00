// Stand-in for the material3 LocalTextStyle (only the members this project calls).
package unnamed;

public final class TextLocals {
    public static final LocalKey localStyle = new LocalKey(new TextStyleSpec(TextStyleSpec.UNSPECIFIED_COLOR, 0L, null, 0L, 0, 0L, 0));
}
