// Stand-in for androidx.compose.ui.semantics.Role (only the members this project calls).
package unnamed;

public final class RoleInfo {
    public final int role;

    public RoleInfo(int role) {
        this.role = role;
    }
}
