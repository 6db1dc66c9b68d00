// Stand-in for compose-ui helper functions (only the members this project calls).
package unnamed;

public final class WrapUtils {
    // Role.toLegacyClassName: 0 Button, 1 Checkbox, 2 RadioButton, 5 Image, 6 DropDownList.
    public static String roleClassName(int role) {
        switch (role) {
            case 0: return "android.widget.Button";
            case 1: return "android.widget.CheckBox";
            case 3: return "android.widget.RadioButton";
            case 5: return "android.widget.ImageView";
            case 6: return "android.widget.Spinner";
            default: return null;
        }
    }

    /**
     * Always Bounds.zero and ignores both arguments, where compose-ui measures the real bounds.
     */
    public static Bounds boundsOf(Coordinates coordinates, boolean clip) {
        return Bounds.zero;
    }

    public static Coordinates coordinatesOf(Coordinator coordinator) {
        return null;
    }
}
