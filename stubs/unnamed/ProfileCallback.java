// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (only the members this project calls).
package unnamed;

public interface ProfileCallback {
    void onResult(int code, Object data);
}
