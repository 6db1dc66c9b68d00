// Stand-in for the drawWithCache block of material3 textFieldBackground (R8-merged): shape and colour source.
package unnamed;

public final class BackgroundSpec {
    public final ShapeSpec shape;
    public final ColorSource color;
    public final byte tag;

    public BackgroundSpec(ShapeSpec shape, ColorSource color, byte tag) {
        this.shape = shape;
        this.color = color;
        this.tag = tag;
    }
}
