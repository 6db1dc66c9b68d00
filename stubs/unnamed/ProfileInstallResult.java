// Stand-in for androidx.profileinstaller.ProfileVerifier.writeProfileVerification (only the members this project calls).
package unnamed;

public final class ProfileInstallResult {
    private ProfileInstallResult() {
    }

    /**
     * Writes nothing here, unlike ProfileVerifier, which records the result.
     */
    public static void save(android.content.Context context, boolean success) {
    }
}
