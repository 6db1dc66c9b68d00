// Stand-in for kotlin.jvm.functions.Function1 (invoke; CollectionFilter names it apply) (only the members this project calls).
package unnamed;

public interface Function1 {
    /**
     * Kotlin's Function1 leaves invoke abstract, but here each default calls the other, so an
     * implementation must override one or the call recurses without end.
     */
    default Object invoke(Object a) {
        return apply(a);
    }

    default Object apply(Object a) {
        return invoke(a);
    }
}
