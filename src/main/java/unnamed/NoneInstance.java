/*
 * Singleton subclass of FontResources, reached through INSTANCE.
 */
package unnamed;

public final class NoneInstance extends FontResources {
    public static final NoneInstance INSTANCE = new NoneInstance();
}
