// Stand-in for the material3 lambda that reads the label progress (only the members this project calls).
package unnamed;

public final class CapturingLambda implements ValueProvider {
    public final byte tag;
    public final ProgressSource progress;

    public CapturingLambda(ProgressSource progress, byte tag) {
        this.progress = progress;
        this.tag = tag;
    }

    @Override
    public Object get() {
        return progress.getRatio();
    }
}
