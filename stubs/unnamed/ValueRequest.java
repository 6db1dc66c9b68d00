// Stand-in for androidx.compose.runtime.ProvidedValue (only the members this project calls).
package unnamed;

public class ValueRequest {
    public final ValueStateBuilder local;
    public final Object value;
    public final boolean isNull;
    public final EqualityPolicy policy;
    public final boolean dynamic;

    public ValueRequest(ValueStateBuilder local, Object value, boolean isNull, EqualityPolicy policy, boolean dynamic) {
        this.local = local;
        this.value = value;
        this.isNull = isNull;
        this.policy = policy;
        this.dynamic = dynamic;
    }

    public Object resolvedValue() {
        return this.value;
    }
}
