// Stand-in for kotlinx.coroutines.internal.Symbol (only the members this project calls).
package unnamed;

public final class ClosedMarker {
    public final String symbol;

    public ClosedMarker(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
