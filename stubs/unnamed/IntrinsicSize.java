// Stand-in for androidx.compose.foundation.layout.IntrinsicSize (only the members this project calls).
package unnamed;

public enum IntrinsicSize {
    Min,
    Max
}
