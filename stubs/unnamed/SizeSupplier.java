// Stand-in for a placement lambda that places every placeable at (0, 0) (only the members this project calls).
package unnamed;

import java.util.List;

public class SizeSupplier implements Function1 {
    public final List placeables;
    public final byte kind;

    public SizeSupplier(List placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
