// Stand-in for an R8-merged object group whose instance is Composer.Empty (only the members this project calls).
package unnamed;

public class DefaultSpacer {
    /** VisualTransformation.None: the text as typed. */
    public static final VisualTransform defaultVisual = new VisualTransform() {
    };

    public final byte kind;

    public DefaultSpacer(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : "DefaultSpacer(" + kind + ")";
    }

    public static final EqualityPolicy defaultPolicy = new EqualityPolicy() {
    };
}
