/*
 * Declares one no-argument get() that returns an Object.
 */
package unnamed;

public interface ValueProvider extends FunctionMarker {
    Object get();
}
