// Stand-in for kotlin.jvm.internal.PropertyReference0Impl, a bound KProperty0 (only the members this project calls).
// get() reads the receiver's value (the receivers here are States).
package unnamed;

public class PropertyRef implements ValueProvider {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public Object get() {
        // Non-ValueState receivers give null here; Kotlin reads the named property of any
        // receiver.
        return receiver instanceof ValueState ? ((ValueState) receiver).getValue() : null;
    }
}
