// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal (type only).
package unnamed;

public final class ErrorSinkType {
}
