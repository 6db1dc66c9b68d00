// Stand-in for androidx.compose.runtime DiagnosticComposeException (only the members this project calls).
package unnamed;

public final class SuppressedWrapper extends RuntimeException {
    public final SuppressedBox trace;

    public SuppressedWrapper(SuppressedBox trace) {
        super("Composition stack when thrown");
        this.trace = trace;
    }
}
