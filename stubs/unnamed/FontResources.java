// Stand-in for the supertype of the Kotlin object NoneInstance (only the members this project calls).
package unnamed;

public abstract class FontResources {
    /** androidx.core TypefaceCompatUtil.mmap (TaskRunnable's emoji font loader); not reached here. */
    public static java.nio.MappedByteBuffer mapFile(android.content.Context context, android.net.Uri uri) {
        return null;
    }
}
