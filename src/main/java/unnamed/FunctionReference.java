/*
 * Callable reference described by arity, owner class, name, signature, an optional receiver and
 * option bits. Equality and hashing use these descriptors rather than identity, and toString
 * reports a function or constructor with reflection unavailable.
 */
package unnamed;

public class FunctionReference extends CallableRef implements ArityFunction, ReflectFunction, FunctionMarker {
    public final byte arity;
    public final int flags;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int options) {
        // Bit 0 of options becomes the superclass's boolean argument, so options 3 passes true and
        // leaves flags 1. The arity is stored as a byte.
        super(receiver, owner, name, signature, (options & 1) == 1);
        this.arity = (byte) arity;
        // The option bits above bit 0 are kept as flags, which equals compares.
        this.flags = options >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int options) {
        // Unbound references use the shared NO_RECEIVER marker, so two of them match on the
        // receiver check in equals.
        this(arity, CallableReceivers.NO_RECEIVER, owner, name, signature, options);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            // For another ReflectFunction, the cached reflected value is filled in as this and the
            // comparison is delegated to obj.equals.
            if (obj instanceof ReflectFunction) {
                ReflectFunction reflected = this.reflected;
                if (reflected == null) {
                    computeReflected();
                    this.reflected = this;
                    reflected = this;
                }
                return obj.equals(reflected);
            }
            return false;
        }
        FunctionReference other = (FunctionReference) obj;
        // Equal only when name, signature, flags, arity, receiver (compared null-safely) and owner
        // all match.
        if (this.name.equals(other.name) && this.signature.equals(other.signature) && this.flags == other.flags && this.arity == other.arity && Checks.areEqual(this.receiver, other.receiver) && getOwner().equals(other.getOwner())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // The hash is ((owner·31 + name)·31 + signature), leaving out receiver, arity and flags;
        // objects that are equal still share these three parts, so they hash alike.
        return this.signature.hashCode() + ((this.name.hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        ReflectFunction reflected = this.reflected;
        if (reflected == null) {
            computeReflected();
            this.reflected = this;
            reflected = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        String name = this.name;
        // "<init>" is the JVM method name for constructors.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return Formatter.concat("function ", name, " (Kotlin reflection is not available)");
    }
}
