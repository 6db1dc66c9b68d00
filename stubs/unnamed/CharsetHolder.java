// Stand-in for kotlin.text.Charsets (only the members this project calls).
package unnamed;

public final class CharsetHolder {
    public static final java.nio.charset.Charset UTF8 = java.nio.charset.StandardCharsets.UTF_8;
}
