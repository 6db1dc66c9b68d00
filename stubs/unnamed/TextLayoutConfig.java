// Stand-in for androidx.compose.foundation.text.TextDelegate (only the members this project calls).
package unnamed;

public final class TextLayoutConfig {
    public Object style;
    public Object density;
    public Object fontResolver;
}
