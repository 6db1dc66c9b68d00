// Stand-in for a Kotlin string-template helper and the tail of the Compose runtime's Updater.set(Int) (only the members this project calls).
package unnamed;

public final class Joins {
    public static String concatInt(int value, String suffix) {
        return value + suffix;
    }

    /** Stores the key hash in the slot just compared and sets it on the current node. */
    public static void applyKeyHash(int hash, ComposerRuntime composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(hash);
        composer.applyToNode(setter, value);
    }
}
