// Stand-in for R8-merged Compose constants (the persistent-set end marker, referentialEqualityPolicy, two alignments, TextFieldDefaults colors) (only the members this project calls).
package unnamed;

public final class SharedConstants {
    public static final SharedConstants endMarker = new SharedConstants();
    public static final SharedConstants derivedPolicy = new SharedConstants();
    public static final AlignmentSpec centerAlignment = new AlignmentSpec() {
    };
    public static final AlignmentSpec topStartAlignment = new AlignmentSpec() {
    };

    public static FieldColors defaultColors(ComposerRuntime composer) {
        return LogStore.defaultFieldColors(composer);
    }
}
