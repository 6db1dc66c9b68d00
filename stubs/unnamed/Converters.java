// Stand-in for androidx.compose.animation.core.VectorConvertersKt (only the members this project calls).
package unnamed;

public final class Converters {
    public static final TypeConverter floatConverter = new TypeConverter() {
    };
}
