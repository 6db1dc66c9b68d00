// Stand-in for androidx.profileinstaller.DeviceProfileWriter (only the members this project calls).
package unnamed;

public final class ProfileInstaller {
    public final android.content.res.AssetManager assets;
    public final java.util.concurrent.Executor executor;
    public final ProfileCallback callback;
    public final Object sourceName;
    public final Object target;
    public Object profileData;
    public Object profiles;
    public Object outputBytes;
    public boolean aotSupported;

    public ProfileInstaller(android.content.res.AssetManager assets, java.util.concurrent.Executor executor,
            ProfileCallback callback, String sourceName, java.io.File target) {
        this.assets = assets;
        this.executor = executor;
        this.callback = callback;
        this.sourceName = sourceName;
        this.target = target;
    }

    public void reportResult(int code, Object data) {
        // Runs the callback on the calling thread, unlike DeviceProfileWriter, which posts it
        // through its executor.
        callback.onResult(code, data);
    }

    public java.io.FileInputStream openAsset(android.content.res.AssetManager assets, String name)
            throws java.io.IOException {
        return assets.openFd(name).createInputStream();
    }
}
