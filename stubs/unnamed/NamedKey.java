// Stand-in for kotlinx.coroutines.internal PlatformOptimizedCancellationException (only the members this project calls).
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class NamedKey extends CancellationException {
    public NamedKey(String message, byte unused) {
        super(message);
    }
}
