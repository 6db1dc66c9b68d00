// Stand-in for ui.graphics.AndroidImageBitmap (only the members this project calls).
package unnamed;

public final class BitmapHolder {
    public final android.graphics.Bitmap bitmap;

    public BitmapHolder(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
