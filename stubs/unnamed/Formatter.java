// Stand-in for an R8-merged holder of outlined string/log helpers (only the members this project calls).
package unnamed;

public class Formatter {
    public static int mixHash(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    public static int mix(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    public static String appendClosed(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static void appendColor(long color, StringBuilder sb, String suffix) {
        sb.append("Color(").append(Long.toHexString(color)).append(")");
        sb.append(suffix);
    }

    /** a + b + c (an outlined string concatenation). */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** A key made of an int and a string (LazyList item key). */
    public static String keyOf(int index, String id) {
        return index + ":" + id;
    }

    /** hook.log(level, tag, prefix + trace). */
    public static void logJoined(String prefix, String trace, io.github.renrarex.lsp_hongguoenhance.HookEntry hook,
            int level, String tag) {
        if (hook != null) {
            hook.log(level, tag, prefix + trace);
        }
    }

    public static void logWithTrace(String prefix, String trace, io.github.renrarex.lsp_hongguoenhance.HookEntry hook,
            int level, String tag) {
        logJoined(prefix, trace, hook, level, tag);
    }

    /** Updater.set(compositeKeyHash): stores the hash in the node group's slot and applies the setter. */
    public static void updateCompositeKeyHash(int hash, ComposerRuntime composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.applyToNode(setter, value);
    }
}
