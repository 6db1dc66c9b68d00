// Stand-in for androidx.profileinstaller.DexProfileData (only the members this project calls).
package unnamed;

public final class ProfileEntry {
}
