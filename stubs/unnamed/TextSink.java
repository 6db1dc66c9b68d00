// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical (only the members this project calls).
package unnamed;

public interface TextSink {
}
