/*
 * Holds a single shared DefaultSpec, created once when the class loads.
 */
package unnamed;

public final class DefaultSpecs {

    public static final DefaultSpec defaultSpec = new DefaultSpec((byte) 19);
}
