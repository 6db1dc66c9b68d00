// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (only the members this project calls).
package unnamed;

public final class IterableSizes {
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10;
    }
}
