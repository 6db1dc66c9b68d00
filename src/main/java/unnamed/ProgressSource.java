/*
 * Supplies a single float ratio through getRatio.
 */
package unnamed;

public interface ProgressSource {
    float getRatio();
}
