// Stand-in for kotlinx.coroutines.CancellationException (java.util.concurrent.CancellationException).
package unnamed;

/**
 * This is a subclass, whereas kotlinx's CancellationException is java's class itself.
 */
public class CancellationPair extends java.util.concurrent.CancellationException {
    public CancellationPair(String message) {
        super(message);
    }
}
