// Stand-in for androidx.compose.foundation.shape.CircleShape and RoundedCornerShape (only the members this project calls).
package unnamed;

public final class RoundShapes {
    /** A shape with rounded corners; the radius in dp, or -1 for fully round (a circle). */
    public static final class Rounded implements ShapeSpec {
        public final float radiusDp;

        public Rounded(float radiusDp) {
            this.radiusDp = radiusDp;
        }
    }

    public static final ShapeSpec CIRCLE = new Rounded(-1.0F);

    private RoundShapes() {
    }
}
