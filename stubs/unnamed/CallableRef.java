// Stand-in for kotlin.jvm.internal.CallableReference (only the members this project calls).
package unnamed;

public abstract class CallableRef {
    public ReflectFunction reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableRef(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public ReflectFunction computeReflected() {
        // This stub gives null, whereas in Kotlin this method is abstract and each reference kind
        // builds its reflected callable.
        return null;
    }

    public Object getOwner() {
        return this.owner;
    }
}
