/*
 * A NamedKey made from a key string and a default type byte.
 */
package unnamed;

public final class TypedStringKey extends NamedKey {
    public TypedStringKey(String key, byte defaultType) {
        super(key, defaultType);
    }
}
