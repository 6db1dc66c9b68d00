// Stand-in for the material3 label layout lambda (only the members this project calls).
package unnamed;

public final class DrawLambda implements Callback1 {
    public final byte tag;
    public final ValueProvider source;

    public DrawLambda(ValueProvider source, byte tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object argument) {
        // Ignores its argument and source and returns null.
        return null;
    }
}
