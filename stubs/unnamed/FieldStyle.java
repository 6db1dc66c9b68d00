// Stand-in for androidx.compose.foundation.OverscrollEffect (only the members this project calls).
package unnamed;

public interface FieldStyle {
}
