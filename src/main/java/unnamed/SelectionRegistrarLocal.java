/*
 * Abstract holder of one static constant, with no instance members.
 */
package unnamed;

public abstract class SelectionRegistrarLocal {
    /**
     * A single shared default, built once when the class loads.
     */
    public static final DefaultSpec DEFAULT = new DefaultSpec(new SpecFactory((byte) 1), (byte) 0);
}
