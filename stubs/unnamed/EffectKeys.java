// Stand-in for the kotlin.Unit key HongGuoHelpers passes to DisposableEffect.
package unnamed;

public final class EffectKeys {
    public static final Object UNIT = Unit.INSTANCE;

    private EffectKeys() {
    }
}
