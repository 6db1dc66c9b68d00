// Stand-in for androidx.compose.runtime.SnapshotStateKt (only the members this project calls).
package unnamed;

public final class Snapshots {
    public static MutableStateHolder mutableStateOf(Object value) {
        return new MutableStateHolder(new MutableValueState(value, null));
    }
}
