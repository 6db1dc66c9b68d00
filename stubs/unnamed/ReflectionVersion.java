// Stand-in for kotlin.internal ReflectSdkVersion.sdkVersion (only the members this project calls).
package unnamed;

public final class ReflectionVersion {
    public static final Integer SDK_LEVEL = Integer.valueOf(android.os.Build.VERSION.SDK_INT);

    private ReflectionVersion() {
    }
}
