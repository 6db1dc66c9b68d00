// Stand-in for androidx.compose.runtime ComposeStackTraceFrame (only the members this project calls).
package unnamed;

public final class SuppressedItem {
}
