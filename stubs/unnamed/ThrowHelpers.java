// Stand-in for an R8-merged class: a Compose singleton (tagged constructor) and Kotlin throw helpers.
package unnamed;

public final class ThrowHelpers {
    public final byte tag;

    public ThrowHelpers(byte tag) {
        this.tag = tag;
    }

    // Kotlin throw sites merged into this class: first() on an empty array and error().
    public static void fail(String message) {
        if ("Array is empty.".equals(message)) {
            throw new java.util.NoSuchElementException(message);
        }
        throw new IllegalStateException(message);
    }

    // check(...) failure.
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    // require(...) failure.
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // An exhaustive when without a matching branch.
    public static void failUnexpected() {
        throw new IllegalStateException("no when branch matched");
    }

    // An unsupported-operation throw site.
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    // error(message + value).
    public static void failWith(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
