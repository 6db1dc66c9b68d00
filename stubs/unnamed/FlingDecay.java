// Stand-in for androidx.compose.foundation.gestures.NestedScrollScope (only the members this project calls).
package unnamed;

public interface FlingDecay {
    long decay(int source, long offset);
}
