// Stand-in for androidx.compose.animation.core.TwoWayConverter (only the members this project calls).
package unnamed;

public interface TypeConverter {
}
